/*
 * Pages horizontally through wallpaper photos, starting at a position passed in the intent, and
 * lets the user set a photo as wallpaper, share it or download it. onCreate derives the starting
 * 30-item page from that position, binds views, creates the presenter, requests that page with
 * refresh true and then sets up banner, interstitial and rewarded ads. Item click handlers store
 * the chosen photo, its progress circle and whether a share was asked for in fields.
 * onRequestPermissionsResult and onRewarded read those fields to finish the action later. An
 * action counter kept on App sets how often an interstitial is shown. Downloads need a signed-in
 * Firebase user, and premium photos are downloaded only after a rewarded video.
 */
package com.cydadex.dragonball.view.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cydadex.dragonball.R;
import com.cydadex.dragonball.interfaces.ItemClickListener;
import com.cydadex.dragonball.interfaces.LoadMoreListener;
import com.cydadex.dragonball.contracts.photos.PhotoPageLoader;
import com.cydadex.dragonball.contracts.photos.PhotosView;
import com.cydadex.dragonball.data.models.Photo;
import com.cydadex.dragonball.presenters.PhotosPresenter;
import com.cydadex.dragonball.helpers.App;
import com.cydadex.dragonball.helpers.AppConfig;
import com.cydadex.dragonball.helpers.RecyclerViewPager;
import com.cydadex.dragonball.view.BaseActivity;
import com.cydadex.dragonball.view.adapters.WallpaperAdapter;
import com.github.jorgecastilloprz.FABProgressCircle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WallpaperActivity extends BaseActivity implements
    PhotosView, RewardedVideoAdListener {

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  @BindView(R.id.list)
  RecyclerViewPager mWallpaperRecycler;

  /**
   * Without extras, position and page both stay 0, and page 0 is then requested.
   */
  private void readExtras() {
    if (this.getIntent().getExtras() != null) {
      this.position = this.getIntent().getExtras().getInt("position");
      // Maps the absolute position to its one-based page of 30, e.g. position 45 gives 45 / 30 + 1
      // = 2 and position 29 gives 1.
      this.page = (this.position / 30) + 1;
    }
  }

  private void bindViews() {
    ButterKnife.bind(this);
  }

  private void initPresenter() {
    this.presenter = new PhotosPresenter(this, this);
  }

  private void setupViews() {
    this.setSupportActionBar(this.mToolbar);
    assert this.getSupportActionBar() != null;
    this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    this.firebaseAuth = FirebaseAuth.getInstance();
    // currentUser is only set from this listener, which onStart registers, so it stays null until
    // Firebase reports a state; onDownloadClick treats null as signed out.
    this.authListener = new FirebaseAuth.AuthStateListener() {
      @Override
      public void onAuthStateChanged(FirebaseAuth auth) {
        currentUser = auth.getCurrentUser();
      }
    };

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

    this.mWallpaperRecycler.setLayoutManager(linearLayoutManager);

    // The first load fetches only the page holding position, so the list starts with that page's
    // photos; the third argument 2 is passed unchanged on every load here.
    this.presenter.loadPhotos(this.page, true, 2);

    this.setupNavigation();
  }

  private void setupNavigation() {
    this.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        WallpaperActivity.this.onBackPressed();
      }
    });
  }

  /**
   * Runs after setupViews; this activity is the rewarded-ad listener, so onRewarded and
   * onRewardedVideoAdClosed below drive the premium download and the reload of the next video.
   */
  private void setupAds() {
    AdView mAdView = findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);

    this.setupInterstitialAd();

    this.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
    this.rewardedVideoAd.setRewardedVideoAdListener(this);

    this.loadRewardedVideoAd();
  }

  //Loads the video for the reward
  private void loadRewardedVideoAd() {
    // AppConfig.TEST_MODE picks between the test and production ad unit string resources.
    this.rewardedVideoAd.loadAd(AppConfig.TEST_MODE ? this.getString(R.string.id_bonificado_test) : this.getString(R.string.id_bonificado_prod),
        new AdRequest.Builder().build());
  }

  //Loads the next interstitial ad
  private void loadInterstitialAd() {
    this.interstitialAd.loadAd(new AdRequest.Builder().build());
  }

  //Offers to watch a rewarded video to download a premium image
  private void showPremiumDialog() {
    new android.support.v7.app.AlertDialog.Builder(this)
        .setMessage("You can download this image premium, watching a video?")
        .setPositiveButton(this.getString(R.string.accept), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            // When rewardedVideoAd.isLoaded() is false, accepting does nothing.
            if (WallpaperActivity.this.rewardedVideoAd.isLoaded()) {
              WallpaperActivity.this.rewardedVideoAd.show();
            }
          }
        })
        .setNegativeButton(this.getString(R.string.cancel), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
          }
        })
        .create().show();
  }

  /**
   * Returns true only when write access is already granted; otherwise it requests it with request
   * code 1 and returns false, and the pending action is resumed in onRequestPermissionsResult.
   */
  private boolean checkPermissions() {
    int permissionWriteState = android.support.v4.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
    List<String> listPermissionsNeeded = new ArrayList<>();

    if (permissionWriteState != PackageManager.PERMISSION_GRANTED) {
      listPermissionsNeeded.add("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    if (!listPermissionsNeeded.isEmpty()) {
      ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
      return false;
    }

    return true;
  }

  /**
   * Broadcasts a media-scanner request for the saved file so it shows up in gallery apps.
   */
  private void scanFile(String path) {
    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    File f = new File(path);
    Uri contentUri = Uri.fromFile(f);
    intent.setData(contentUri);
    this.sendBroadcast(intent);
  }

  @Override
  public void showLoading(String message) {

  }

  @Override
  public void hideLoading() {

  }


  @Override
  public void showError(String message) {

  }

  public void showMessage(String message) {

  }

  @Override
  public void showPhotos(final List<Photo> photos, final int total, boolean refresh) {

    // pages of 30 items
    final int lastPage = total % 30 == 0 ? total / 30 : (total / 30 + 1);

    if (refresh) {
      this.wallpapers.addAll(this.wallpapers.size(), photos);

      this.adapter = new WallpaperAdapter(this.wallpapers, new ItemClickListener() {

        @Override
        public void onPremiumClick() {
          Toast.makeText(WallpaperActivity.this, "Premium Image", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onItemClick(final Object object, int option) {
        }

        @Override
        public void onWallpaperClick(final Object object, FABProgressCircle progressCircle) {

          ((App) WallpaperActivity.this.getApplication()).setActionCount(((App) WallpaperActivity.this.getApplication()).getActionCount() + 1);

          // The count is incremented before this test, so with interval N the Nth, 2Nth… action
          // shows an ad when interstitialAd.isLoaded() holds. Every other action requests a new
          // interstitial load.
          if (WallpaperActivity.this.interstitialAd.isLoaded() && ((App) WallpaperActivity.this.getApplication()).getActionCount() % AppConfig.INTERSTITIAL_INTERVAL == 0) {
            WallpaperActivity.this.showInterstitialAd();
          } else {
            WallpaperActivity.this.loadInterstitialAd();
          }

          final Photo photo = (Photo) object;
          // Stored in the field so the Glide callback below hides the circle that belongs to the
          // clicked item.
          WallpaperActivity.this.progressCircle = progressCircle;

          final WallpaperManager myWallpaperManager = WallpaperManager.getInstance(WallpaperActivity.this.getApplicationContext());

          // Glide loads the full-size image as a bitmap; once it is ready,
          // WallpaperManager.setBitmap applies it, and the circle is hidden on both success and
          // IOException.
          Glide.with(WallpaperActivity.this.getApplicationContext())
              .asBitmap()
              .apply(new RequestOptions().encodeFormat(Bitmap.CompressFormat.PNG).encodeQuality(100)).load(photo.getUrlFull())
              .into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                  try {
                    myWallpaperManager.setBitmap(resource);
                    WallpaperActivity.this.progressCircle.hide();
                    Toast.makeText(WallpaperActivity.this.getApplicationContext(), "Background image updated correctly", Toast.LENGTH_LONG).show();
                  } catch (IOException e) {
                    WallpaperActivity.this.progressCircle.hide();
                    e.printStackTrace();
                  }
                }
              });
        }

        @Override
        public void onShareClick(final Object object, FABProgressCircle progressCircle) {

          ((App) WallpaperActivity.this.getApplication()).setActionCount(((App) WallpaperActivity.this.getApplication()).getActionCount() + 1);

          // Same interstitial rule as for the wallpaper click: count the action first, then show
          // if loaded and on an interval multiple, else request a load.
          if (WallpaperActivity.this.interstitialAd.isLoaded() && ((App) WallpaperActivity.this.getApplication()).getActionCount() % AppConfig.INTERSTITIAL_INTERVAL == 0) {
            WallpaperActivity.this.showInterstitialAd();
          } else {
            WallpaperActivity.this.loadInterstitialAd();
          }

          WallpaperActivity.this.selectedWallpaper = (Photo) object;
          // Tells onRequestPermissionsResult to share rather than download once permission
          // arrives.
          WallpaperActivity.this.shareRequested = true;
          WallpaperActivity.this.progressCircle = progressCircle;

          // Below Android M, storage access is granted at install and is not checked; otherwise,
          // if checkPermissions returns false, the share waits for the permission result.
          if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M || WallpaperActivity.this.checkPermissions()) {
            WallpaperActivity.this.shareImage(WallpaperActivity.this.selectedWallpaper, WallpaperActivity.this.progressCircle);
          }
        }

        @Override
        public void onDownloadClick(final Object object, FABProgressCircle progressCircle) {

          // Set before the sign-in check, so the permission and reward callbacks later act on this
          // photo and its circle.
          WallpaperActivity.this.selectedWallpaper = (Photo) object;
          WallpaperActivity.this.shareRequested = false;
          WallpaperActivity.this.progressCircle = progressCircle;

          if (WallpaperActivity.this.currentUser != null) {
            // Free photos count as an action and download once permission is held; premium photos
            // skip the counter and, with permission, open the rewarded-video offer, whose
            // onRewarded then downloads.
            if (!WallpaperActivity.this.selectedWallpaper.getIsPremium()) {
              ((App) WallpaperActivity.this.getApplication()).setActionCount(((App) WallpaperActivity.this.getApplication()).getActionCount() + 1);

              if (WallpaperActivity.this.interstitialAd.isLoaded() && ((App) WallpaperActivity.this.getApplication()).getActionCount() % AppConfig.INTERSTITIAL_INTERVAL == 0) {
                WallpaperActivity.this.showInterstitialAd();
              } else {
                WallpaperActivity.this.loadInterstitialAd();
              }

              if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M || WallpaperActivity.this.checkPermissions()) {
                WallpaperActivity.this.downloadImage(WallpaperActivity.this.selectedWallpaper, WallpaperActivity.this.progressCircle);
              }
            } else {
              if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M || WallpaperActivity.this.checkPermissions()) {
                WallpaperActivity.this.showPremiumDialog();
              }
            }
          } else {
            // Signed-out users get a prompt whose accept button opens AuthActivity; no download
            // starts.
            new AlertDialog.Builder(WallpaperActivity.this)
                    .setMessage("In order to download this favorite image you just have to log in. Thanks")
                    .setPositiveButton(WallpaperActivity.this.getString(R.string.accept),
                        new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface dialog, int which) {
                            WallpaperActivity.this.openActivity(AuthActivity.class, false);
                          }
                        })
                    .setNegativeButton(WallpaperActivity.this.getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                          }
                        }).create().show();
          }
        }
      }, this.mWallpaperRecycler);

      this.mWallpaperRecycler.setAdapter(this.adapter);
      // Same two-step load-more as a page list: at once append a null placeholder or mark the
      // adapter loading on the last page, then after 500 ms advance page and request it with
      // refresh false.
      this.adapter.setOnLoadMoreListener(new LoadMoreListener() {
        @Override
        public void onLoadMore() {
          new Handler().post(new Runnable() {
            @Override
            public void run() {
              if (WallpaperActivity.this.page < lastPage) {
                WallpaperActivity.this.wallpapers.add(WallpaperActivity.this.wallpapers.size(), null);
                WallpaperActivity.this.adapter.notifyDataSetChanged();
              } else {
                WallpaperActivity.this.adapter.setLoading(true);
              }
            }
          });

          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              if (WallpaperActivity.this.page < lastPage) {
                WallpaperActivity.this.page++;
                WallpaperActivity.this.presenter.loadPhotos(WallpaperActivity.this.page, false, 2);
              }
            }
          }, 500L);
        }
      });

      // The list starts at position's own page, so the target index is the offset within the page
      // plus that offset divided by AD_INTERVAL; e.g. position 45 gives 15 + 15 / AD_INTERVAL,
      // which is 18 were AD_INTERVAL 5.
      this.mWallpaperRecycler.scrollToPosition(this.position % 30 + this.position % 30 / AppConfig.AD_INTERVAL);
    } else {
      if (photos.size() > 0) {
        // Inserts before the trailing null placeholder and then removes the last row, which is
        // that placeholder, e.g. 31 rows plus 30 photos gives 61, then 60 after the removal.
        this.wallpapers.addAll(this.wallpapers.size() - 1, photos);
      }
      this.wallpapers.remove(this.wallpapers.size() - 1);
      this.adapter.setLoading(false);
      this.adapter.notifyDataSetChanged();
    }
  }

  private void shareImage(final Photo photo, final FABProgressCircle progressCircle) {

    Glide.with(this.getApplicationContext())
        .asBitmap()
        .apply(new RequestOptions().encodeFormat(Bitmap.CompressFormat.PNG).encodeQuality(100)).load(photo.getUrlFull())
        .into(new SimpleTarget<Bitmap>() {

          @Override
          public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {

            Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(WallpaperActivity.this.getContentResolver(), resource, photo.getPhotoId(), null));
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, bmpUri);
            WallpaperActivity.this.startActivity(share);
            progressCircle.hide();
          }
        });
  }

  /**
   * Only fetches the full-size bitmap; writing it to disk and hiding the circle happen in
   * saveImage.
   */
  private void downloadImage(final Photo photo, final FABProgressCircle progressCircle) {

    Glide.with(this.getApplicationContext())
        .asBitmap()
        .apply(new RequestOptions().encodeFormat(Bitmap.CompressFormat.PNG).encodeQuality(100)).load(photo.getUrlFull())
        .into(new SimpleTarget<Bitmap>() {

          @Override
          public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
            WallpaperActivity.this.saveImage(photo, resource, progressCircle);
          }
        });
  }

  private void saveImage(Photo photo, Bitmap imagenWallpaper, FABProgressCircle progressCircle) {

    // File name is the photo id plus its format as extension, so saving the same photo again
    // writes to the same file.
    String photoName = photo.getPhotoId() + "." + photo.getFormat();

    File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Wallpapers");
    // If the Pictures/Wallpapers directory is neither present nor creatable, the method returns
    // without writing.
    if (path.exists() || path.mkdirs()) {
      File file = new File(path, photoName);

      try (OutputStream fileOutStream = new FileOutputStream(file)) {
        // Writes PNG when the format is "png" in any case and JPEG otherwise; quality 100 matters
        // only for JPEG, since Android ignores quality for PNG.
        imagenWallpaper.compress("png".equalsIgnoreCase(photo.getFormat()) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fileOutStream);
        progressCircle.hide();
        Toast.makeText(this.getApplicationContext(), "Image saved correctly.", Toast.LENGTH_LONG).show();
      } catch (Exception e) {
        e.printStackTrace();
        progressCircle.hide();
        Toast.makeText(this.getApplicationContext(), "Image could not be saved.", Toast.LENGTH_LONG).show();
        // Returning here skips the media scan, so a failed write is never reported to the gallery.
        return;
      }

      // Runs after try-with-resources has closed the stream, so the scanner sees the complete
      // file.
      this.scanFile(file.getAbsolutePath());
    }
  }

  private FirebaseAuth.AuthStateListener authListener;
  private WallpaperAdapter adapter;
  private boolean shareRequested = false;
  private FirebaseAuth firebaseAuth;


  /**
   * selectedWallpaper, progressCircle and shareRequested carry a clicked action across the
   * permission dialog or the rewarded video until it completes.
   */
  private Photo selectedWallpaper;
  private FABProgressCircle progressCircle;
  private int page;
  private int position;
  private PhotoPageLoader presenter;
  private RewardedVideoAd rewardedVideoAd;
  private ProgressDialog progressDialog;
  private InterstitialAd interstitialAd;
  private FirebaseUser currentUser;
  /**
   * Created once and only ever appended to or trimmed, so it accumulates every loaded page for the
   * life of the activity.
   */
  private final List<Photo> wallpapers = new ArrayList<>();


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wallpaper);

    this.readExtras();
    this.bindViews();
    this.initPresenter();
    this.setupViews();
    this.setupAds();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // firebaseAuth and authListener are set in setupViews during onCreate, which always runs
    // before onStart.
    this.firebaseAuth.addAuthStateListener(this.authListener);
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (this.authListener != null) {
      this.firebaseAuth.removeAuthStateListener(this.authListener);
    }
  }

  public void setupInterstitialAd() {
    this.interstitialAd = new InterstitialAd(this);
    this.interstitialAd.setAdUnitId(AppConfig.TEST_MODE ? this.getString(R.string.id_interstitial_test) : this.getString(R.string.id_interstitial_prod));
    this.interstitialAd.setAdListener(new AdListener() {
      @Override
      public void onAdOpened() {
        // Both listener callbacks dismiss the "Loading Ad" dialog; onAdClosed also requests the next
        // interstitial.
        if (WallpaperActivity.this.progressDialog != null) {
          WallpaperActivity.this.progressDialog.dismiss();
        }
      }

      @Override
      public void onAdClosed() {
        WallpaperActivity.this.loadInterstitialAd();

        if (WallpaperActivity.this.progressDialog != null) {
          WallpaperActivity.this.progressDialog.dismiss();
        }
      }
    });
  }

  /**
   * Shows a non-cancelable "Loading Ad" dialog and calls show on the interstitial 1000 ms later;
   * the interstitial's open and close callbacks dismiss the dialog.
   */
  public void showInterstitialAd() {
    this.progressDialog = new ProgressDialog(this);
    this.progressDialog.setMessage("Loading Ad");
    this.progressDialog.setCancelable(false);
    this.progressDialog.show();

    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        WallpaperActivity.this.interstitialAd.show();
      }
    }, 1000);
  }

  @Override
  public void onRewardedVideoAdOpened() {
    Log.d("video", "opened");
  }

  @Override
  public void onRewarded(RewardItem rewardItem) {
    Log.d("video", String.format("Tu recibes %d %s!", rewardItem.getAmount(), rewardItem.getType()));
    // Relies on selectedWallpaper and progressCircle set by the last onDownloadClick, since the
    // reward arrives after the video.
    this.downloadImage(this.selectedWallpaper, this.progressCircle);
  }

  @Override
  public void onRewardedVideoAdFailedToLoad(int errorCode) {
    Log.d("video", "loaded");
  }

  @Override
  public void onRewardedVideoStarted() {
    Log.d("video", "started");
  }

  @Override
  public void onRewardedVideoAdLoaded() {
    Log.d("video", "loaded");
  }

  @Override
  public void onRewardedVideoAdClosed() {
    Log.d("video", "closed");
    // Requests the next rewarded video after each close, so a later premium offer can find one
    // loaded.
    this.loadRewardedVideoAd();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    switch (requestCode) {
      // Request code 1 is the one checkPermissions uses.
      case 1:
        Map<String, Integer> perms = new HashMap<>();
        // Starts write access as granted and lets the returned results overwrite it; an empty
        // grantResults means the request was interrupted, and nothing happens.
        perms.put("android.permission.WRITE_EXTERNAL_STORAGE", PackageManager.PERMISSION_GRANTED);

        if (grantResults.length > 0) {
          for (int i = 0; i < permissions.length; i++) {
            perms.put(permissions[i], grantResults[i]);
          }

          // Resumes the pending action: share if shareRequested, the rewarded-video offer for a
          // premium photo, otherwise a direct download.
          if (perms.get("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            if (this.shareRequested) {
              this.shareImage(this.selectedWallpaper, this.progressCircle);
            } else if (this.selectedWallpaper.getIsPremium()) {
              this.showPremiumDialog();
            } else {
              this.downloadImage(this.selectedWallpaper, this.progressCircle);
            }
          } else {
            // If a rationale should be shown, a non-cancelable dialog offers to ask again on OK;
            // otherwise, after a permanent denial, only a toast is shown.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
              new AlertDialog.Builder(this)
                  .setMessage("La aplicaci\u00f3n necesita el permiso para poder descargar la imagen")
                  .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      WallpaperActivity.this.checkPermissions();
                    }
                  })
                  .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      Toast.makeText(WallpaperActivity.this, "La aplicaci\u00f3n necesita el permiso para poder descargar la imagen", Toast.LENGTH_LONG).show();
                    }
                  })
                  .setCancelable(false)
                  .create()
                  .show();
            } else {
              Toast.makeText(this, "La aplicaci\u00f3n necesita el permiso para poder descargar la imagen", Toast.LENGTH_LONG).show();
            }
          }
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onRewardedVideoCompleted() {
    Log.d("video", "completed");
  }

  @Override
  public void onRewardedVideoAdLeftApplication() {
    Log.d("video", "left application");
  }

}
