/*
 * Picks asset files at random without repeating one until every file has been handed out, then
 * starts a new round. There is one lazily created instance for files ending in "_audio.mp3" and
 * one for files ending in "_video.mp4". Only the assets root is listed.
 */
package app.frontend;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class AssetMediaPicker {

    private ArrayList<String> allFiles;
    private ArrayList<String> remainingFiles;
    private ArrayList<String> playedFiles;
    private Random random = new Random();

    private static AssetMediaPicker audioInstance;
    private static AssetMediaPicker videoInstance;

    /**
     * The context is used only here. Later calls to either getter return the cached instance and
     * ignore the context they are given. If listing the assets throws IOException, the stack trace
     * is printed and nothing else is done.
     */
    private AssetMediaPicker(ArrayList<String> playedFiles,Context context,String fileEnd){
        this.playedFiles = playedFiles;
        try {
            filterFiles(context.getAssets().list(""),fileEnd);
            for(String file : this.playedFiles){ remainingFiles.remove(file); }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static AssetMediaPicker getAudioInstance(Context context){
        if(audioInstance == null) audioInstance = new AssetMediaPicker(new ArrayList<>(),context,"_audio.mp3");
        return audioInstance;
    }

    public static AssetMediaPicker getVideoInstance(Context context){
        if(videoInstance == null) videoInstance = new AssetMediaPicker(new ArrayList<>(),context,"_video.mp4");
        return videoInstance;
    }

    private void filterFiles(String[] assetsList,String endsWith){
        allFiles = new ArrayList<>();
        remainingFiles = new ArrayList<>();
        for(String file : assetsList){
            if(file.endsWith(endsWith)){
                allFiles.add(file);
                remainingFiles.add(file);
            }
        }
    }

    /**
     * At least one matching asset must exist, because Random.nextInt needs a positive bound. With
     * three files, three calls return each file once in random order. The fourth call finds
     * remainingFiles empty, refills it from allFiles, clears playedFiles and then picks again.
     */
    public String nextFile(){
        if(remainingFiles.size() == 0){
            remainingFiles = new ArrayList<>(allFiles);
            playedFiles.clear();
        }
        int i = random.nextInt(remainingFiles.size());
        String file = remainingFiles.get(i);
        remainingFiles.remove(file);
        playedFiles.add(file);
        return file;
    }



}
