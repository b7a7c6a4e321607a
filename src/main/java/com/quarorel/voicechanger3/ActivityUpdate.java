/*
 * Update prompt screen. onCreate starts a fetch of a store link from a remote database path, and
 * btnupdate opens that link. The fetch callback writes the link into a static field, so a tap
 * before the callback arrives uses whatever value the field holds at that moment. Fetch errors are
 * ignored. Back is swallowed, so this screen cannot be left with the back button.
 */
package com.quarorel.voicechanger3;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.ironsource.mediationsdk.IronSource;

import base.BaseActivity;

import remote.FirebaseDatabaseError;
import remote.FirebaseValueFetcher;
import remote.FirebaseValueListener;

public class ActivityUpdate extends BaseActivity  {

    public static String storeLink = "";
    public void btnupdate(View view) {
        Intent storeIntent = new Intent(Intent.ACTION_VIEW);
        storeIntent.setData(Uri.parse(storeLink));

        // resolveActivity returns null when no installed app can view the URI; the tap then does
        // nothing instead of throwing ActivityNotFoundException.
        if (storeIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(storeIntent);

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update);

        FirebaseValueFetcher.initialize(this);
        FirebaseValueFetcher vf = new FirebaseValueFetcher("https://appdata.example/VoiceApp/storelink");
        vf.fetch(new FirebaseValueListener() {
            @Override
            public void onValue(DataSnapshot snapshot) {
                ActivityUpdate.storeLink = snapshot.getValue(String.class);
            }

            @Override
            public void onError(FirebaseDatabaseError error) {

            }
        });

    }

    @Override
    public void onBackPressed() {
    }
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
