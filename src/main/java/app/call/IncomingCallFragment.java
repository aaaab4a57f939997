package app.call;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import b0.a_2;

import com.myprincessdollchatgame.R;

import p2.w_2;

import q2.s0_2;

import util.AdIntentKeys;
import util.MediaUris;
import util.VideoQueue;

import w1.f0_2;

import x0.e3_2;

public class IncomingCallFragment extends Fragment {
    private Context context;
    private boolean isVideo;
    private e3_2 player;
    private boolean showAd = false;
    private boolean paused = false;

    /**
     * Reuses the player if one exists; C(2) is set only when the player is first built, so it also
     * applies after L0 rebuilds it.
     */
    private void playRingtone() {
        if (this.player == null) {
            e3_2 newPlayer = new e3_2.b_2(this.context).a();
            this.player = newPlayer;
            newPlayer.u(true);
            this.player.C(2);
        }
        w_2 dataSourceFactory = new w_2(this.context, s0_2.g0(this.context, "examplestudio.videoChat"));
        Uri uri = MediaUris.getUri("ring.wav", this.context);
        this.player.T0(new f0_2.b_2(dataSourceFactory).b(uri));
    }

    private void bindCallButtons(View view) {
        ((ImageView) view.findViewById(R.id.imageViewAudioChatAwnserCall)).setOnClickListener(new View.OnClickListener() { 
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                Intent intent = new Intent(AdIntentKeys.ACTION);
                intent.putExtra(AdIntentKeys.EXTRA_EVENT, AdIntentKeys.EVENT_ANSWERED);
                intent.putExtra(AdIntentKeys.EXTRA_ACCEPTED, true);
                // The answer broadcast carries the call type, the ad flag, the fragment class to
                // show and the next file from the matching video or audio queue.
                intent.putExtra("isVideo", IncomingCallFragment.this.isVideo);
                intent.putExtra("showAd", IncomingCallFragment.this.showAd);
                if (IncomingCallFragment.this.isVideo) {
                    intent.putExtra(AdIntentKeys.EXTRA_TARGET_CLASS, VideoChatFragment.class.getName());
                    intent.putExtra("nextFile", VideoQueue.forVideo(IncomingCallFragment.this.context).getNextFile());
                } else {
                    intent.putExtra(AdIntentKeys.EXTRA_TARGET_CLASS, AudioChatFragment.class.getName());
                    intent.putExtra("nextFile", VideoQueue.forAudio(IncomingCallFragment.this.context).getNextFile());
                }
                a_2.b(IncomingCallFragment.this.context).d(intent);
                // The ringtone is stopped after the broadcast goes out; player is not set to null
                // here, so G0 or y0 will call V0 on it again.
                if (IncomingCallFragment.this.player != null) {
                    IncomingCallFragment.this.player.V0();
                }
            }
        });
        ((ImageView) view.findViewById(R.id.imageViewAudioChatEndCall)).setOnClickListener(new View.OnClickListener() { 
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                Intent intent = new Intent(AdIntentKeys.ACTION);
                intent.putExtra(AdIntentKeys.EXTRA_EVENT, AdIntentKeys.EVENT_FINISHED);
                // Declining sends the same finished event as hanging up in AudioChatFragment, with
                // D() as the user id.
                intent.putExtra(AdIntentKeys.EXTRA_USER_ID, IncomingCallFragment.this.D());
                a_2.b(IncomingCallFragment.this.context).d(intent);
            }
        });
    }

    private void showCallType(View view) {
        TextView textView = (TextView) view.findViewById(R.id.textViewFragmentCallingIncomingCall);
        if (this.isVideo) {
            textView.setText(P().getText(R.string.incoming_video));
        } else {
            textView.setText(P().getText(R.string.incoming_call));
        }
    }

    public static IncomingCallFragment newInstance(boolean isVideo, boolean showAd) {
        IncomingCallFragment incomingCallFragment = new IncomingCallFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVideo", isVideo);
        bundle.putBoolean("showAd", showAd);
        incomingCallFragment.z1(bundle);
        return incomingCallFragment;
    }

    @Override // androidx.fragment.app.Fragment
    public void G0() {
        super.G0();
        // Set on pause so L0 restarts the ringtone; the player is released and a new one is built
        // on resume.
        this.paused = true;
        e3_2 current = this.player;
        if (current != null) {
            current.V0();
            this.player = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void L0() {
        super.L0();
        if (this.paused) {
            playRingtone();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void n0(Context context) {
        super.n0(context);
        this.context = context;
    }

    @Override // androidx.fragment.app.Fragment
    public void q0(Bundle bundle) {
        super.q0(bundle);
        if (s() != null) {
            // If there are no arguments, isVideo and showAd stay false, so the call shows as a
            // voice call with no ad.
            this.isVideo = s().getBoolean("isVideo");
            this.showAd = s().getBoolean("showAd");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View u0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_calling, viewGroup, false);
        showCallType(view);
        bindCallButtons(view);
        // The ringtone starts as soon as the view is built and plays until answer, pause or y0
        // releases the player.
        playRingtone();
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void y0() {
        super.y0();
        e3_2 current = this.player;
        if (current != null) {
            current.V0();
            this.player = null;
        }
    }
}
