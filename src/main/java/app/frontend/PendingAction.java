package app.frontend;

import androidx.fragment.app.Fragment;

/**
 * Work run later through run(), carrying a fragment that subclasses can read back.
 */
public abstract class PendingAction {

    private Fragment fragment;
    private int fragmentId;

    public abstract void run();

    public Fragment getFragment(){
        return fragment;
    }

    public void setContainerId(int id){
        this.fragmentId = id;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
