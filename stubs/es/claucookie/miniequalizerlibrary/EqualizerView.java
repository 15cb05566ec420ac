// Plain stand-in for the mini equalizer view (not served): three bars with the fields and methods the playlist rows drive.
package es.claucookie.miniequalizerlibrary;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class EqualizerView extends LinearLayout {

    /** The bars. */
    public final View[] a = new View[3];
    /** Animators being collected for the next set. */
    public final ArrayList<Animator> b = new ArrayList<>();
    /** The looping set while playing, and the set that drops the bars when stopped. */
    public AnimatorSet c;
    public AnimatorSet d;
    /** Whether the bars are meant to move. */
    public boolean e;
    /** Duration of one pass of the looping set, in ms. */
    public int h = 3000;
    /** Timer-driven bars (unused here: b() is false, so the sets above always run). */
    public boolean m;
    public Runnable n;

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < a.length; i++) {
            a[i] = new View(context);
            a[i].setBackgroundColor(Color.rgb(122, 90, 248));
            a[i].setPivotY(0f);
            a[i].setScaleY(0.1f);
            a[i].setRotation(180f);
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            params.setMargins(1, 0, 1, 0);
            addView(a[i], params);
        }
    }

    /** Whether the bars run on a timer thread instead of the animator sets. */
    public boolean b() {
        return false;
    }

    /** Stops the timer-driven bars. */
    public void c() {
        m = false;
    }

    /** Puts the bars back to their resting height. */
    public void a() {
        for (View bar : a) bar.setScaleY(0.1f);
    }
}
