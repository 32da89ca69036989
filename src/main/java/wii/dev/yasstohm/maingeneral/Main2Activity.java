/*
 * Shows a banner ad and an interstitial, and offers an email action. onCreate starts a six-second
 * timer, loads the banner, then builds the interstitial and requests its first ad. At six seconds
 * the timer shows the interstitial only if that ad has loaded. Each time an interstitial closes,
 * its listener requests a new one, so button10 can find a loaded ad later.
 */
package wii.dev.yasstohm.maingeneral;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import wii.dev.yasstohm.R;

public class Main2Activity extends AppCompatActivity {
    InterstitialAd mInterstitialAd;
    /**
     * Holds the six-second interstitial, so onDestroy can cancel it.
     */
    private CountDownTimer adTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.slide_down,R.anim.slide_up);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Show the interstitial after six seconds if it has loaded
        adTimer = new CountDownTimer(6000, 2500){
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                // mInterstitialAd is assigned further down in onCreate, and this callback runs on
                // the main thread only after onCreate returns, so the field is set by then. An ad
                // still loading at 6000 ms is not shown.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }.start();
        
        AdView mAddView = findViewById(R.id.adViewbanner);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAddView.loadAd(adRequest);
        
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A shown interstitial is not reused, so closing it triggers a fresh request.
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();


    }
    /**
     * Builds a default request with no options; it is called once at startup and again after every
     * close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending six-second show if the screen is left before it fires.
        adTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, and the transition set afterwards replaces the one
        // for that finish.
        super.onBackPressed();
        overridePendingTransition(R.anim.bounce,R.anim.slide_up);
    }

    /**
     * Shows the interstitial if one is ready, then opens the email chooser without waiting for the
     * ad to close.
     */
    public void button10(View view) {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        Intent i = new Intent(Intent.ACTION_SEND);
        // The rfc822 MIME type limits the chooser to apps that handle email.
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"contact@mail.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.anwan_fnan));
        i.putExtra(Intent.EXTRA_TEXT   , getString(R.string.text_send_email));
        // If no app accepts the intent, startActivity throws ActivityNotFoundException and a short
        // toast is shown instead.
        try {
            startActivity(Intent.createChooser(i, getString(R.string.oksend)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, getString(R.string.noemail), Toast.LENGTH_SHORT).show();
        }
    }
}
