/*
 * Runs the launch splash screen. onCreate starts two countdown timers on the main thread. One
 * makes the logo visible and bounces it after half a second. The other opens Main_loding after six
 * seconds. gotoLoadingScreen starts the next screen and finishes this one, and onDestroy cancels
 * the six-second timer.
 */
package wii.dev.yasstohm;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import wii.dev.yasstohm.maingeneral.Main_loding;

public class SplachScrienaaaa extends AppCompatActivity implements Animation.AnimationListener {

    private ImageView imgPoster;
    private TextView textView;
    Animation animBounce;
    /**
     * Holds the six-second move on, so onDestroy can cancel it.
     */
    private CountDownTimer leaveTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the enter and exit animations for the transition that brings this screen in.
        overridePendingTransition(R.anim.pull_in_right,R.anim.push_out_left);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
       
        imgPoster = findViewById(R.id.imgLogo);
        textView=findViewById(R.id.vrmka);
          // The bounce is only loaded here; showLogo starts it once the logo is made visible at
          // 500 ms.
          animBounce = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce);
        animBounce.setAnimationListener(this);
        // Leave the splash screen after six seconds
        leaveTimer = new CountDownTimer(6000, 3000){

            // Ticks are ignored, so with a 3000 ms interval over 6000 ms only onFinish does any
            // work.
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                gotoLoadingScreen();
            }
        }.start();

        // Show and animate the logo after half a second
        new CountDownTimer(500, 2000){
            // The 2000 ms interval is longer than the 500 ms run and onTick is empty, so this
            // timer acts as one delayed call.
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {

                showLogo();
            }
        }
                .start();

    }
    /**
     * Makes the logo visible before starting the bounce, so the animation plays on a shown view.
     */
    private void showLogo(){
        imgPoster.setVisibility(android.view.View.VISIBLE);
        imgPoster.startAnimation(animBounce);

    }

    /**
     * Opens Main_loding and then finishes, so this activity leaves the back stack and the splash
     * is not shown again on Back.
     */
    public void gotoLoadingScreen(){
        Intent i = new Intent(SplachScrienaaaa.this , Main_loding.class);
        startActivity(i);
        // Must follow startActivity to replace the transition that call just began.
        overridePendingTransition(R.anim.fade_out,R.anim.fade_in);

        finish();
    }

    @Override
    protected void onDestroy() {
        // Without this, Back during the splash would still open Main_loding at 6 s.
        leaveTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

     @Override
    public void onAnimationEnd(Animation animation) {

         if (animation == animBounce) {

         }


    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
