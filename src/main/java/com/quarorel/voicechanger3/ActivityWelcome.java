/*
 * Launch screen with a privacy notice, an Agree button and an exit confirmation card, shown
 * full-screen. onCreate wires Agree to a listener built from this activity and shows a blocking
 * dialog if no network is active. It then compares an MD5 hash of the running package name with a
 * fixed value and throws if they differ. Last, it starts a fetch that stores a remote update link
 * in a static field. Back presses toggle the exit card, and each opening of the card puts a new
 * rectangle banner in place.
 */
package com.quarorel.voicechanger3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.google.firebase.database.DataSnapshot;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import base.BaseActivity;

import app.listeners.WelcomeBannerListener;
import app.listeners.WelcomeRecreateClickListener;
import app.listeners.WelcomeUpdateClickListener;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import remote.FirebaseDatabaseError;
import remote.FirebaseValueFetcher;
import remote.FirebaseValueListener;

public class ActivityWelcome extends BaseActivity {

    public LinearLayout privacyLayout;
    public RelativeLayout loadingLayout;
    public CardView dialogCard;
    public Button agreeButton;
    public Handler handler = new Handler();

    @Override
    public void onBackPressed() {

        // Back toggles the exit card. A press while the card is hidden shows it, enables Agree and
        // puts a new RECTANGLE banner in place of the last one. The next press hides the card and
        // disables Agree.
        if (dialogCard.getVisibility() == View.GONE) {

            dialogCard.setVisibility(View.VISIBLE);
            agreeButton.setEnabled(true);

            LinearLayout bannerContainer = findViewById(R.id.banner_container);

            IronSource.destroyBanner(bannerLayout);
            // RECTANGLE is a larger format than the BANNER size used on the other screens; a fresh
            // one is created every time the card opens.
            bannerLayout = IronSource.createBanner(this, ISBannerSize.RECTANGLE);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);


            bannerContainer.addView(bannerLayout, 0, layoutParams);
            bannerContainer.setGravity(Gravity.CENTER);


            // Here the banner is loaded before its listener is attached, the reverse of the order
            // used on the other screens.
            IronSource.loadBanner(bannerLayout);

            bannerLayout.setBannerListener(new WelcomeBannerListener(this, bannerContainer));



        } else {
            dialogCard.setVisibility(View.GONE);
            agreeButton.setEnabled(false);
        }

        // The Yes and No listeners are set on every back press, each call replacing the previous
        // one. The card stays hidden until the first press, so they are in place before it can be
        // seen.
        Button button_no_exit = findViewById(R.id.btnno);
        button_no_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCard.setVisibility(View.GONE);
                // No hides the card and the loading overlay and makes Agree visible, but leaves
                // Agree's enabled state as the last back press set it.
                agreeButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);

            }
        });
        Button button_yes_exit = findViewById(R.id.btnyes);

        button_yes_exit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity.
                finishAffinity();
            }
        });
        handler.removeMessages(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the window lays out without the status bar from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        dialogCard = findViewById(R.id.cardview_dialoge);
        // The card starts hidden, which the first back press relies on to show it.
        dialogCard.setVisibility(View.GONE);
        loadingLayout = findViewById(R.id.layoutloadingads);



        //Agree
        agreeButton = findViewById(R.id.btnAgree);
        privacyLayout = findViewById(R.id.linerpriv);


        agreeButton.setOnClickListener(new WelcomeUpdateClickListener(this));
        ConnectivityManager connectivityManager = ((ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE));

        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo == null) {

            // Internet  no  Connectivity.
            final Dialog dialog = new Dialog(ActivityWelcome.this);
            dialog.setContentView(R.layout.alert_dialog);
            dialog.setCancelable(false);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
            Button button = dialog.findViewById(R.id.alertbtn);
            button.setOnClickListener(new WelcomeRecreateClickListener(this));
            dialog.show();
        }

        String packageNameFromJavaSrc = this.getPackageName();


        String packageNameFromMD5 = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // US-ASCII gives one byte per character, so the string length equals the byte count
            // passed to update.
            md.update(packageNameFromJavaSrc.getBytes(Charset.forName("US-ASCII")), 0, packageNameFromJavaSrc.length());
            byte[] magnitude = md.digest();
            // Signum 1 reads the digest as a non-negative number, so no minus sign can appear in
            // the hex.
            BigInteger bi = new BigInteger(1, magnitude);
            // The 16 digest bytes shifted left by one give a width of 32, so the pattern becomes
            // "%032x" and leading zeros are kept. For example, a digest starting with byte 0x0a
            // prints as "0a…", not "a…".
            packageNameFromMD5 = String.format("%0" + (magnitude.length << 1) + "x", bi);
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the hash keeps its initial value, which cannot equal the
            // 32-character constant, so the check below throws.
            e.printStackTrace();
        }

        // MD5 of the expected package name; any other package makes the app crash
        String neededpackageNameMD5 = "9d1fcff820a89e4f7baae817098a69c6";
        // The comparison is case-sensitive; %x produces lowercase hex, matching the constant's
        // lowercase letters.
        if (!neededpackageNameMD5.equals(packageNameFromMD5)) {
            throw new RuntimeException("This is a crash");
        }





        FirebaseValueFetcher.initialize(this);
        FirebaseValueFetcher vf = new FirebaseValueFetcher("https://appdata.example/VoiceApp/Update");
        vf.fetch(new FirebaseValueListener() {
            @Override
            public void onValue(DataSnapshot snapshot) {
                // Written from the fetch callback into a static field, so every instance shares it
                // and it keeps its initial value until the callback arrives; errors leave it
                // unchanged.
                ActivityWelcome.updateLink = snapshot.getValue(String.class);
            }

            @Override
            public void onError(FirebaseDatabaseError error) {

            }


        });



    }


    public static String updateLink = "";

    /**
     * Opens the privacy policy page with a plain ACTION_VIEW intent for any app that handles the
     * link.
     */
    public void prive(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/privacy"));
        startActivity(i);
    }

    /**
     * Assigned only in onBackPressed when the exit card opens; onCreate creates no banner.
     */
    public IronSourceBannerLayout bannerLayout;

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }


}
