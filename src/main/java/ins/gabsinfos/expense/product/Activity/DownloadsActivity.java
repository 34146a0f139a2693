/*
 * Shows downloaded images in a three-column grid and downloaded PDFs in a vertical list, and may
 * show an interstitial ad. onCreate inflates the layout, then sets up the toolbar and then the two
 * lists. The lists start with empty adapters, which are handed to a background loader together
 * with their container layouts. The ad is requested only when the stored interstitial flag is
 * true, and its listener is given the ad instance.
 */
package ins.gabsinfos.expense.product.Activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.expense.adapter.DownloadedPdfAdapter;
import app.expense.adapter.DownloadedImageAdapter;
import app.expense.util.Preferences;
import ins.gabsinfos.expense.product.R;

import java.util.ArrayList;

public class DownloadsActivity extends AppCompatActivity {

    /**
     * setSupportActionBar must run before getSupportActionBar, which otherwise returns no action
     * bar to enable the home button on. The back arrow's clicks go to DownloadsBackClickListener.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Downloads");
        toolbar.setContentInsetStartWithNavigation(getResources().getInteger(R.integer.dimen_spacing_between_toolbar_icon_and_title));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new DownloadsBackClickListener(this));
    }

    private void setupRecyclerViews() {
        LinearLayout llDownloadedImages = findViewById(R.id.ll_downloaded_image);
        LinearLayout llDownloadedPDFs = findViewById(R.id.ll_downloaded_transactions);
        RecyclerView rv_images = findViewById(R.id.rv_image);
        RecyclerView rv_PDFs = findViewById(R.id.rv_pdf);

        // Both adapters start with empty lists, so the screen can draw at once and be filled later
        // by the loader.
        DownloadedImageAdapter downloadedImageAdapter = new DownloadedImageAdapter(this, new ArrayList<>());
        // Three columns, scrolling vertically, in normal (not reversed) order.
        rv_images.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        rv_images.setAdapter(downloadedImageAdapter);

        DownloadedPdfAdapter downloadedPdfAdapter = new DownloadedPdfAdapter(this, new ArrayList<>());
        rv_PDFs.setLayoutManager(new LinearLayoutManager(this));
        rv_PDFs.setAdapter(downloadedPdfAdapter);
        // Fills both lists from a background thread
        AsyncTask.execute(new DownloadsLoader(this, llDownloadedImages, downloadedImageAdapter, llDownloadedPDFs, downloadedPdfAdapter));
    }

    private void loadInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource specific to this screen.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id_for_downloads));
        // The listener receives the ad object itself so it can act on that same instance once
        // loading finishes, which happens asynchronously after loadAd.
        interstitialAd.setAdListener(new InterstitialAdListener(this, interstitialAd));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before both setup calls, because they look up views by id in this layout.
        setContentView(R.layout.activity_download);
        setupToolbar();
        setupRecyclerViews();
        if (Preferences.getBoolean("KEY_IS_INTERSTITIAL_AD_ENABLE")) {
            loadInterstitialAd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only asks the runtime to collect garbage; it does not force a collection.
        System.gc();
    }
}
