/*
 * Runs the loading screen between the splash and Main2Activity. onCreate blinks the loading text,
 * loads a banner and a native express ad, and schedules two actions on the main thread. One is a
 * timer that calls showContinueButton, which swaps the progress bar and loading text for the
 * button and stops the blink. The other is a Handler post that opens Main2Activity. Tapping the
 * button moves on at once and finishes the screen. Back is ignored.
 */
package wii.dev.yasstohm.maingeneral;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import wii.dev.yasstohm.R;

/**
 * Loading screen. The continue button appears at 10 s, and at 22 s the app moves to
 * Main2Activity even without a tap.
 */
public class Main_loding extends AppCompatActivity implements Animation.AnimationListener{
    /**
     * Delay in milliseconds for the automatic move. 22000 ms is 12 s after the button appears at
     * 10000 ms.
     */
    private static int INTKAL_TIME = 22000;
    Button intkal;
    TextView text,text1;
    ProgressBar parloding;
    Animation animBlink;
    /**
     * Created on the main thread, so its posts run there. It is kept as a field so onDestroy can
     * remove them.
     */
    private final Handler autoStartHandler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.pull_in_left,R.anim.push_out_right);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_loding);
        text = findViewById(R.id.textloding);
        text1 = findViewById(R.id.tam);
        intkal = findViewById(R.id.intkal);
        parloding = findViewById(R.id.parloding);
        animBlink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        animBlink.setAnimationListener(this);
        // Open the next screen automatically after INTKAL_TIME
        autoStartHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Finishing after startActivity keeps this screen off the back stack, so Back from
                // Main2Activity does not return here.
                Intent t = new Intent(Main_loding.this,Main2Activity.class);
                startActivity(t);
                finish();
            }
        },INTKAL_TIME);
        // The blink keeps running until showContinueButton calls stopAnimation at 10 s.
        text.startAnimation(animBlink);

         AdView mAddView =   findViewById(R.id.adViewbanner);
         AdRequest adRequest = new AdRequest.Builder()
                .build();
         mAddView.loadAd(adRequest);
        NativeExpressAdView adView = findViewById(R.id.adView);

        AdRequest request = new AdRequest.Builder()
                .build();
        adView.loadAd(request);


        intkal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main_loding.this , Main2Activity.class));

                // Set after startActivity so these slide animations replace the default for a tap.
                // The automatic move keeps the default transition.
                overridePendingTransition(R.anim.pull_in_right,R.anim.push_out_left);
                finish();

            }
        });
        // Reveal the continue button after ten seconds
        new CountDownTimer(10000, 15000){
            // onTick is empty and its 15000 ms interval is longer than the 10000 ms run, so only
            // onFinish matters.
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                showContinueButton();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Without this, tapping the button at 12 s would still start Main2Activity a second
        // time at 22 s, after this screen has finished.
        autoStartHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * clearAnimation stops the blink started with startAnimation. animate().cancel() also stops
     * any property animation on the view, and runs only where canCancelAnimation allows.
     */
    public void stopAnimation() {
        text.clearAnimation();

        if (canCancelAnimation()) {
            text.animate().cancel();
        }

    }

    public static boolean canCancelAnimation() {
        // True on Android 4.0 (API 14) or later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /**
     * INVISIBLE hides the progress bar and loading text but keeps their layout space, so the shown
     * button and second text do not shift other views.
     */
    private void showContinueButton(){
        intkal.setVisibility(View.VISIBLE);
        text1.setVisibility(View.VISIBLE);
        parloding.setVisibility(View.INVISIBLE);
        text.setVisibility(View.INVISIBLE);
        stopAnimation();


    }
    /**
     * Left empty, so Back does nothing. The screen is left only through the button or the timed
     * move.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
