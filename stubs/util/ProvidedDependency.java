// Stands in for the ads SDK dependency that ll1's second provider gives.
package util;

public class ProvidedDependency {
}
