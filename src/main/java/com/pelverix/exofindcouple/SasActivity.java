/*
 * Plays a four-by-four matching board in portrait full screen. Each time a game ends, it shows a
 * loaded interstitial ad or else starts over at once. Both the tap listener and the ad-close
 * listener read the mAdapter field, so after a swap they act on the newest board.
 */
package com.pelverix.exofindcouple;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class SasActivity extends AppCompatActivity {

    PublisherInterstitialAd mInterstitialAd;

    private GridView mGrid;
    private GridAdapterSas mAdapter;

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_sas);

        //google AdMob
        mInterstitialAd = new PublisherInterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loads the first ad here so one can be ready by the first game over.
        requestNewInterstitial();

        //set gridView in the activity
        mGrid = findViewById(R.id.field);
        mGrid.setNumColumns(4);
        mGrid.setEnabled(true);

        mAdapter = new GridAdapterSas(this, 4, 4);
        mGrid.setAdapter(mAdapter);

        // Closing the ad requests the next one, then replaces the finished board; SasActivity.this
        // is needed because this would be the listener.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                mAdapter.deleteAllCells();
                mAdapter = new GridAdapterSas(SasActivity.this, 4, 4);
                mGrid.setAdapter(mAdapter);
            }
        });

        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //현재 열려있는 모든 Cell 체크하기
                mAdapter.checkOpenCells();

                //이번 Cell 열기
                mAdapter.openCell(position);
                // Game over is checked only after the tap has opened its cell; with no ad loaded
                // the board is replaced here instead of in onAdClosed, so play never waits for an
                // ad.
                if (mAdapter.checkGameOver()) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        mAdapter.deleteAllCells();
                        mAdapter = new GridAdapterSas(SasActivity.this, 4, 4);
                        mGrid.setAdapter(mAdapter);
                    }
                }
            }
        });

    }
    private void requestNewInterstitial() {
        mInterstitialAd.loadAd(new PublisherAdRequest.Builder().build());
    }


}
