/*
 * Runs the main menu of a children's words app. On creation it starts a looping lullaby and shakes
 * the logo. It may show one startup dialog chosen from flags in TinyDB. It then fills a two-column
 * grid whose adapter gets the string array titles and the drawable list. Tapping the baby image
 * plays a giggle, and the overflow icon opens a popup for sharing, the store listing or the rating
 * dialog. The lullaby follows the activity lifecycle, and back presses are counted through TinyDB
 * keys to choose between an exit prompt and a rating dialog.
 */
package com.oblanex.myfirstwords.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblanex.myfirstwords.R;
import com.oblanex.myfirstwords.adapter.GridAdaptor;
import com.oblanex.myfirstwords.utils.Constants;
import com.oblanex.myfirstwords.utils.TinyDB;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class MenuActivity extends AppCompatActivity {

    private RecyclerView rvMenus;
    /**
     * Menu labels read from R.array.menu in init and handed to GridAdaptor together with
     * imagesRes.
     */
    private String[] titles;

    /**
     * Holds the rating dialog built most recently by either rating method; their rating listeners
     * cancel it through this field because the listener is attached before builder.create()
     * returns the dialog.
     */
    public AlertDialog rateDialog ;
    private GridAdaptor adaptor;
    private ImageView babyImage;
    /**
     * Replaced on every tap of the baby image; stopPlaying stops, releases and nulls it.
     */
    private MediaPlayer gigglePlayer;
    /**
     * Looping background music started in init, paused and resumed with the activity and released
     * in onDestroy.
     */
    private MediaPlayer lullabyPlayer;

    private ImageView setting;

    /**
     * Key-value store read and written with getBoolean/putBoolean; it holds the startup dialog
     * flags, the rating opt-out and the back-press counters, so the choices made here carry over
     * between calls.
     */
    private TinyDB tinyDB;

    private RelativeLayout menuItems;
    /**
     * Tile images in grid order, 17 entries, passed to GridAdaptor alongside titles.
     */
    private int[] imagesRes = {
            R.drawable.banana,
            R.drawable.toy,
            R.drawable.rabbit,
            R.drawable.tree,
            R.drawable.car,
            R.drawable.chairr,
            R.drawable.dress,
            R.drawable.soap,
            R.drawable.flowerpot,
            R.drawable.tongue,
            R.drawable.shapes,
            R.drawable.number,
            R.drawable.cupscaioyur,
            R.drawable.hammer,
            R.drawable.swimring,
            R.drawable.shoppingbasket,
            R.drawable.goat,};
    private ImageView logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        // init runs after setContentView so every findViewById call in it can resolve views from
        // activity_main_menu.
        init();
    }

    private void init() {
        tinyDB = new TinyDB(this);

        // The lullaby starts here rather than in onResume, but onResume also calls start; on a
        // player that is already playing that call changes nothing.
        lullabyPlayer = MediaPlayer.create(this, R.raw.lullaby);
        lullabyPlayer.setLooping(true);
        lullabyPlayer.start();

        babyImage = findViewById(R.id.baby);
        setting = findViewById(R.id.more);
        logo= findViewById(R.id.logo);
        YoYo.with(Techniques.Shake).playOn(logo);

        // This first giggle player is never started; the click handler releases it and builds a
        // fresh one on each tap.
        gigglePlayer = MediaPlayer.create(this, R.raw.baby_giggles);
        // At most one dialog comes out of this call; it only reads and clears flags and does not
        // depend on the grid set up below.
        setDifferentDialog();

        babyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Releasing the previous player before creating a new one means a quick second tap
                // restarts the giggle from the beginning instead of layering two sounds.
                stopPlaying();

                gigglePlayer = MediaPlayer.create(MenuActivity.this, R.raw.baby_giggles);
                gigglePlayer.start();
            }
        });


        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new PopupMenu anchored to the settings icon is built on every click, so the
                // menu resource is inflated each time.
                PopupMenu popup = new PopupMenu(MenuActivity.this, setting);
                //Inflating the Popup using xml file
                popup.getMenuInflater()
                        .inflate(R.menu.popup_menu, popup.getMenu());

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                     // Ids not handled by a case fall through to return true, so every item click
                     // is reported as consumed.
                     switch (item.getItemId()) {

                            case R.id.one:

                                shareApp();

                                break;
                            case R.id.three:
                                Intent ia = new Intent(Intent.ACTION_VIEW);
                                ia.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Kids+Studio"));
                                startActivity(ia);
                                break;
                            // Honours the opt-out flag that showRateDialogOnly sets after a rating
                            // below 4, so once that happens this item does nothing.
                            case R.id.four:
                                if (!tinyDB.getBoolean(Constants.doNotShowRatingsAlert, false)) {
                                    showRateDialogOnly();
                                }
                                break;
                        }
                        return true;
                    }
                });

                popup.show();//showing popup menu
            }
        });

        menuItems = findViewById(R.id.menu);

        // Glide loads into a CustomTarget because the drawable becomes the RelativeLayout
        // background rather than the content of an ImageView; onLoadCleared is empty, so the last
        // background stays in place.
        Glide.with(this)
                .load(R.drawable.bg1).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                menuItems.setBackground(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

        });

        titles = getResources().getStringArray(R.array.menu);
        rvMenus = findViewById(R.id.rvMenu);
        // The span count of 2 puts two tiles in each row.
        rvMenus.setLayoutManager(new GridLayoutManager(this, 2));

        adaptor = new GridAdaptor(titles, imagesRes, this);
        rvMenus.setAdapter(adaptor);

    }

    /**
     * Checks the flags in fixed priority: new app, new version, feedback, rating. Only the first
     * flag that is set shows its dialog, and that flag is then cleared so the dialog appears once.
     * The rating branch is special: when NewCheck is true nothing is shown and RatingAlert stays
     * set. When NewCheck is false, the dialog appears only without the opt-out, yet RatingAlert is
     * cleared either way.
     */
    private void setDifferentDialog() {
        if (tinyDB.getBoolean(Constants.NewAppAlertMessage, false)) {
            newAppAlert();
            tinyDB.putBoolean(Constants.NewAppAlertMessage, false);
        } else if (tinyDB.getBoolean(Constants.NewVersoinForThisApp, false)) {
            newVersion();
            tinyDB.putBoolean(Constants.NewVersoinForThisApp, false);

        } else if (tinyDB.getBoolean(Constants.FeedBack, false)) {
            FeedBack();
            tinyDB.putBoolean(Constants.FeedBack, false);

        } else if (tinyDB.getBoolean(Constants.RatingAlert, false)) {

            // Logs the NewCheck value before it decides whether the rating branch may act.
            Log.e("values", tinyDB.getBoolean(Constants.NewCheck, false) + " ");

            if (!tinyDB.getBoolean(Constants.NewCheck, false)) {

                if (!tinyDB.getBoolean(Constants.doNotShowRatingsAlert, false)) {
                    showRateDialogOnly();
                }

                tinyDB.putBoolean(Constants.RatingAlert, false);
            }
        }
    }

    /**
     * Wraps a plain-text ACTION_SEND in a chooser so the user picks the sharing app each time.
     */
    private void shareApp() {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My First Words");
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                "\nFind the best app for your baby learning here. \n\n" + "https://play.google.com/store/apps/details?id=com.oblanex.myfirstwords" + "\n\n");
        startActivity(Intent.createChooser(sendIntent, "choose one"));
    }

    /**
     * The null check lets onDestroy call this when no giggle was ever started or it was already
     * released. Setting the field to null keeps a later call from stopping a released player.
     */
    private void stopPlaying() {
        if (gigglePlayer != null) {
            gigglePlayer.stop();
            gigglePlayer.release();
            gigglePlayer = null;
        }
    }

    @Override
    protected void onPause() {
        // Pausing here and starting again in onResume keeps the lullaby silent while the activity
        // is not in the foreground.
        if (lullabyPlayer != null) {
            lullabyPlayer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (lullabyPlayer != null) {
            lullabyPlayer.start();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The lullaby is released but the field is not cleared; nothing in the class uses it after
        // onDestroy.
        if (lullabyPlayer != null) {
            lullabyPlayer.stop();
            lullabyPlayer.release();
        }
        stopPlaying();

        super.onDestroy();
    }
    /**
     * firstTime and secondTime are TinyDB key names, not flags in themselves; both are read with a
     * default of true when unset.
     */
    private String firstTime = "First";
    private String secondTime = "Second";
    @Override
    public void onBackPressed() {

        // Trace with fresh storage: first press finds First true, stores First=false and
        // Second=true, and shows the exit prompt. If the user answers No, the next press finds
        // Second true, shows the rating dialog and stores Second=false. Every later press shows
        // the exit prompt, and because the keys are stored, this sequence does not restart per
        // launch.
        if(tinyDB.getBoolean(firstTime, true)){
            tinyDB.putBoolean(firstTime, false);
            tinyDB.putBoolean(secondTime, true);
            setDialog();
        }else{
            if(tinyDB.getBoolean(secondTime, true)) {
                    showRateDialog();
                    tinyDB.putBoolean(secondTime, false);
            }else{
                setDialog();
            }
        }

    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the user must answer; Yes calls
     * finish and No only closes the dialog.
     */
    public void setDialog(){
        androidx.appcompat.app.AlertDialog.Builder builder = new  androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage("Do you want to exit application?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Closing Application")
                .setCancelable(false)
                .setPositiveButton("Yes",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("No",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();

    }
    public void newAppAlert() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_new_app_alert);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvRemLater = dialog.findViewById(R.id.tvRemLater);
        TextView tvRateNow = dialog.findViewById(R.id.tvRateNow);
        TextView tvAppName = dialog.findViewById(R.id.tvAppMsg);

        tvAppName.setText(tinyDB.getString(Constants.NewAppMessage));

        tvRemLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvRateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent appStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + tinyDB.getString(Constants.NewVersionUrl)));
                startActivity(appStore);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same pattern as newAppAlert with a different layout and message view id; it also reads
     * NewAppMessage for the text and NewVersionUrl for the package id.
     */
    public void newVersion() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_new_version);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvRemLater = dialog.findViewById(R.id.tvRemLater);
        TextView tvRateNow = dialog.findViewById(R.id.tvRateNow);
        TextView tvAppName = dialog.findViewById(R.id.tvMsg);

        tvAppName.setText(tinyDB.getString(Constants.NewAppMessage));

        tvRemLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvRateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent appStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + tinyDB.getString(Constants.NewVersionUrl)));
                startActivity(appStore);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to email apps; subject and body are
     * preset and the dialog closes once the chooser is launched.
     */
    public void FeedBack() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_feedback);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvRemLater = dialog.findViewById(R.id.tvRemLater);
        TextView tvRateNow = dialog.findViewById(R.id.tvRateNow);

        tvRemLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvRateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "English for Kids FeedBack");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Write Your ValueAble FeedBack.");
                startActivity(Intent.createChooser(emailIntent, "Send Email"));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The rating bar acts on the first change. A rating of 4 or more opens the store listing; a
     * lower one, for example 3.5, stores the opt-out flag so neither the popup nor
     * setDifferentDialog shows this dialog again.
     */
    private void showRateDialogOnly() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = getLayoutInflater().inflate(R.layout.dialog_rate_app, null);
        builder.setView(view);

        RatingBar ratingBar = view.findViewById(R.id.rating_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                if (rating >= 4) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.oblanex.myfirstwords"));
                    startActivity(intent);

                } else {

                    tinyDB.putBoolean(Constants.doNotShowRatingsAlert, true);

                }

                // Stored for any rating, high or low, so setDifferentDialog skips the rating
                // dialog from then on.
                tinyDB.putBoolean(Constants.NewCheck, true);
                rateDialog.cancel();
            }
        });

        builder.setPositiveButton("More Apps", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent ia = new Intent(Intent.ACTION_VIEW);
                ia.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Kids+Studio"));
                startActivity(ia);

            }
        });

        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

            }
        });

        // The dialog is stored before show so the rating listener above can cancel it.
        rateDialog = builder.create();
        rateDialog.show();
    }

    /**
     * Variant shown from the second back press: a rating of 4 or more opens the store listing, and
     * any rating closes the dialog, but it writes no flags, so a low rating here does not opt out.
     */
    private void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = getLayoutInflater().inflate(R.layout.dialog_rate_app, null);
        builder.setView(view);

        RatingBar ratingBar = view.findViewById(R.id.rating_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                if (rating >= 4) {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.oblanex.myfirstwords"));
                    startActivity(intent);

                }
                rateDialog.cancel();
            }
        });

        builder.setPositiveButton("More Apps", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent ia = new Intent(Intent.ACTION_VIEW);
                ia.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Kids+Studio"));
                startActivity(ia);

            }
        });

        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

            }
        });

        rateDialog = builder.create();
        rateDialog.show();
    }

    private void loadBannerAds() {
    }

}
