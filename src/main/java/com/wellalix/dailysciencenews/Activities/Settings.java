/*
 * Settings screen that shows stored preferences, the subscription flag and the system notification
 * state as switches and buttons, and writes each change back through AppPreferences or the default
 * SharedPreferences. In onCreate each switch is set from its stored value before its change
 * listener is attached, so filling the screen triggers no writes, toasts or analytics. A language
 * is chosen through a country picker; its callback saves the choice, turns translation on and
 * recreates the activity, so onCreate reloads everything. Tapping the consent button shows a
 * static progress dialog, which the public static dismissProgressbar closes and onDestroy also
 * closes.
 */
package com.wellalix.dailysciencenews.Activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;

import com.wellalix.dailysciencenews.Gdpr.GdprPreferences;
import com.wellalix.dailysciencenews.Gdpr.UserConsent;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hbb20.CountryCodePicker;

public class Settings extends AppCompatActivity {

	private SwitchCompat notifications, notificationsSound, listViewSwitch, skipSummary, translationSwitch;
	private Toolbar toolbar;
	private Button subscribe, btn_change_consent, manage_subscription;
	/**
	 * Static so that the static dismissProgressbar can reach it without an instance; each onCreate
	 * replaces it with a new dialog bound to the current activity.
	 */
	private static ProgressDialog mProgressbar;
	/**
	 * Read once in onCreate and not updated afterwards, so later preference changes only show up
	 * after the activity is recreated.
	 */
	private boolean substatus, isEuUser, isLanguageSelected;
	private String current_language;
	private Context mContext;
	private TextView change_language, tv_current_language;
	/**
	 * Filled only by the country picker's selection callback, just before they are saved.
	 */
	public String language, language_code;
	public FirebaseAnalytics analytics;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		mContext = this;
		analytics = FirebaseAnalytics.getInstance(this);

		notifications = findViewById(R.id.notifications_toggleButton);
		notificationsSound = findViewById(R.id.silent_notification_toggle);
		listViewSwitch = findViewById(R.id.view_toggleButton);
		skipSummary = findViewById(R.id.skip_summary_toggleButton);
		translationSwitch = findViewById(R.id.translation_toggleButton);
		toolbar = findViewById(R.id.toolbar);
		subscribe = findViewById(R.id.settings_subscription);
		btn_change_consent = findViewById(R.id.btn_change_consent);
		change_language = findViewById(R.id.change_language);
		tv_current_language = findViewById(R.id.tv_current_language);
		mProgressbar = new ProgressDialog(mContext);


		toolbar();

		isEuUser = GdprPreferences.getUpdateConsentButtonStatus(mContext);
		substatus = AppPreferences.getSubscriptionStatus(this);
		isLanguageSelected = AppPreferences.getLanguageStatus(mContext);

		subscribe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Intent intent = new Intent(Settings.this, InAppBillingActivity.class);
				startActivity(intent);

			}
		});
		manage_subscription = findViewById(R.id.manage_subscription);

		// Subscribers get a subscriptions link that carries this app's package name; everyone else
		// gets the generic subscriptions page.
		if (substatus) {
			manage_subscription.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?china_ad_removal_subscription-notify_id&package=" + getApplicationContext().getPackageName()));
					startActivity(intent);
				}
			});
		}
		else {
			manage_subscription.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/account/subscriptions"));
					startActivity(intent);
				}
			});

		}


		// Mirrors the system-level notification setting rather than a stored preference. Tapping
		// the switch opens the system screen, and the switch is re-read when this screen resumes.
		checkNotificationStatus(NotificationManagerCompat.from(mContext).areNotificationsEnabled());

		notifications.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openAppSettings();
			}
		});

		// Reading the stored value before attaching the listener matters: the other order would
		// make this first setChecked fire the listener, write the same value back and show a toast
		// or log an analytics event.
		checkNotificationsSoundStatus(AppPreferences.getNotificationSoundStatus(mContext));
		setNotificationsSoundListener();

		checkSkipSummaryStatus(AppPreferences.getSkipSummaryStatus(mContext));
		setSkipSummaryActionListener();

		checkTranslationStatus(AppPreferences.getTranslateStatus(mContext));
		setTranslationActionListener();


		// The list view choice lives in the default SharedPreferences under the
		// view_first_time_setup key, not in AppPreferences; true means the large list, and false
		// is used when the key is absent.
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
		boolean mButtonState = sharedPref.getBoolean(getString(R.string.view_first_time_setup), false);
		final SharedPreferences.Editor editor = sharedPref.edit();

		if (mButtonState) {
			listViewSwitch.setChecked(true);
		}
		else {
			listViewSwitch.setChecked(false);
		}

		// The single editor is reused for every toggle, and apply() writes asynchronously, so
		// persisting does not block the UI thread.
		listViewSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				if (isChecked)
				{
					Toast.makeText(getApplicationContext(),"Large List View", Toast.LENGTH_SHORT).show();
					editor.putBoolean(getString(R.string.view_first_time_setup), true);
					editor.apply();
				}
				if (!isChecked)
				{
					Toast.makeText(getApplicationContext(),"Small List View", Toast.LENGTH_SHORT).show();
					editor.putBoolean(getString(R.string.view_first_time_setup), false);
					editor.apply();
				}

			}
		});

		// Only non-subscribers have the visibility set here; for subscribers the button keeps the
		// visibility given by the layout.
		if (!substatus) {
			if (isEuUser) {
				btn_change_consent.setVisibility(View.VISIBLE);
			} else {
				btn_change_consent.setVisibility(View.INVISIBLE);
			}
		}


		btn_change_consent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The dialog opens before the consent check starts, and only dismissProgressbar
				// closes it, whether called from other code or from onDestroy.
				showProgressbarFor(Settings.this);
				UserConsent userConsent = new UserConsent(getActivityContext(Settings.this));
				userConsent.checkConsentStatus();
			}
		});

	            /*
                Language
                 */
		current_language = AppPreferences.getTranslationLanguage(mContext);
		// The label is filled from storage here; after a new pick it is set directly and then
		// reloaded when recreate() runs onCreate again.
		tv_current_language.setText(current_language);

		change_language.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				launchLanguageSelection(Settings.this);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onCreate attaches only a click listener to this switch, so this setChecked changes the
		// display and stores nothing.
		checkNotificationStatus(NotificationManagerCompat.from(mContext).areNotificationsEnabled());
	}

	@Override
	protected void onDestroy() {
		// Closes the shared dialog while this screen's window can still remove it.
		dismissProgressbar();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		// super finishes this screen, and MainActivity is then started explicitly instead of
		// relying on whatever sits below in the back stack.
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(intent);
	}

	public void openAppSettings(){
		Intent intent = new Intent();
		// This action opens the platform's per-app notification settings; the app_package and
		// app_uid extras and the standard APP_PACKAGE extra are all sent so the system screen can
		// identify this app across platform versions.
		intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
		intent.putExtra("app_package", getPackageName());
		intent.putExtra("app_uid", this.getApplicationInfo().uid);
		intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
		startActivity(intent);
	}

	/**
	 * Saves the switch state as the app's notification preference and toasts it; once this
	 * listener is attached, every setChecked on the switch would also save a value.
	 */
	public void setNotificationActionListerner() {
    	notifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
    		@Override
		    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
			    if(isChecked){
						AppPreferences.setNotificationPre(getActivityContext(Settings.this), true);
					    Toast.makeText(getApplicationContext(),"Notifications are ON", Toast.LENGTH_SHORT).show();

			    }
			    if (!isChecked) {
					AppPreferences.setNotificationPre(getActivityContext(Settings.this), false);
					Toast.makeText(getApplicationContext(),"Notifications are OFF", Toast.LENGTH_SHORT).show();

			    }
		    }
	    });
    }

    private void setNotificationsSoundListener(){
		notificationsSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				// Checked means muted, so true is stored as the notification sound status.
				if(isChecked){
					AppPreferences.setNotificationSoundStatus(getActivityContext(Settings.this), true);
					Utils.appToast(getApplicationContext(), "Notifications Muted");

				}
				if (!isChecked) {
					AppPreferences.setNotificationSoundStatus(getActivityContext(Settings.this), false);
					Utils.appToast(getApplicationContext(), "Notifications Unmuted");

				}
			}
		});
	}

    private void setSkipSummaryActionListener(){
		skipSummary.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

				// An analytics event is logged on every change, always with the value 1 whichever
				// way the switch moved, before the preference is written.
				Bundle bundle = new Bundle();
				bundle.putInt("skip_summary_switch", 1);
				analytics.logEvent("skip_summary_switch_clicked", bundle);
				if(isChecked){
					AppPreferences.setSkipSummaryPre(getActivityContext(Settings.this), true);
				}
				if (!isChecked) {
					AppPreferences.setSkipSummaryPre(getActivityContext(Settings.this), false);
				}
			}
		});
	}


	private void setTranslationActionListener(){
		translationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override public void onCheckedChanged(final CompoundButton compoundButton, boolean isChecked) {

				// Turning translation on needs a language. isLanguageSelected is the snapshot
				// taken in onCreate, so a language picked on this screen only counts after
				// recreate().
				if(isChecked){
					if (!isLanguageSelectedFor(Settings.this)) {

						AlertDialog alertDialog = new AlertDialog.Builder(Settings.this)
								.setTitle(R.string.translation_note_title)
								.setMessage(R.string.translation_note)
								.setCancelable(false)
								.setPositiveButton("Select Language", new DialogInterface.OnClickListener() {
									// The switch stays checked here; translation is stored as on
									// only when a country is actually picked, through the picker's
									// callback.
									public void onClick(DialogInterface dialog, int id) {
										launchLanguageSelection(Settings.this);
									}
								})
								.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.dismiss();
										// Unchecking runs this listener again with isChecked
										// false, which stores translation as off.
										compoundButton.setChecked(false);
									}
								})
								.create();
						alertDialog.show();
					}
					else {
						AppPreferences.setTranslateStatus(getActivityContext(Settings.this), true);
					}
				}
				if (!isChecked) {
					AppPreferences.setTranslateStatus(getActivityContext(Settings.this), false);
				}
			}
		});
	}

    /**
     * Static entry point for the consent button's listener; it forwards to the instance, which
     * shows the shared static dialog.
     */
    public static void showProgressbarFor(Settings settings) {
		settings.showProgressbar();
	}

    private void showProgressbar() {
		mProgressbar.setMessage("Loading");
		mProgressbar.setCanceledOnTouchOutside(false);
		mProgressbar.show();
	}

	/**
	 * The null and isShowing checks make this do nothing when the dialog was never created or is
	 * already closed, so it is harmless to call both from onDestroy and from elsewhere.
	 */
	public static void dismissProgressbar() {
		if (mProgressbar != null && mProgressbar.isShowing()) {
			mProgressbar.dismiss();
		}
	}

	/**
	 * Returns mContext, which onCreate sets to the activity itself, for anonymous listeners that
	 * need a Context.
	 */
	public static Context getActivityContext(Settings settings) {
		return settings.mContext;
	}

	public static void launchLanguageSelection(Settings settings) {
		settings.showLanguageSelectionDialog();
	}

	public static TextView getCurrentLanguageView(Settings settings) {
		return settings.tv_current_language;
	}

	public static boolean isLanguageSelectedFor(Settings settings) {
		return settings.isLanguageSelected;
	}

	private void showLanguageSelectionDialog() {

		// A new picker is built on every call only for its country list dialog; it is never added
		// to the layout.
		final CountryCodePicker picker = new CountryCodePicker(mContext);
		//Show Country name English or Phonecode or name code
		picker.setCcpDialogShowPhoneCode(false);
		picker.setCcpDialogShowFlag(false);
		picker.setCcpDialogShowNameCode(false);

		picker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
			@Override
			public void onCountrySelected() {

				language = picker.getSelectedCountryEnglishName();
				// The country's likely language is stored, so "JP" is saved as "ja".
				language_code = Utils.languageCode(picker.getSelectedCountryNameCode());
				getCurrentLanguageView(Settings.this).setText(language);

				// The name, the code and the selected flag are saved, translation is turned on,
				// and recreate() rebuilds the screen so onCreate reads the new language, the
				// selected flag and the translation state from storage.
				AppPreferences.setTranslateLanguage(getActivityContext(Settings.this), language, language_code, true);
				AppPreferences.setTranslateStatus(getActivityContext(Settings.this), true);
				recreate();
				}
		});
		picker.launchCountrySelectionDialog();
	}


	@Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation starts MainActivity without finishing this screen, and the item is
            // still passed to super afterwards.
            case android.R.id.home: {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        }

		return super.onOptionsItemSelected(item);
	}

    /**
     * setSupportActionBar must run first, because getSupportActionBar returns null until an action
     * bar is set; the null check guards the up-arrow setup.
     */
    public void toolbar(){

    	toolbar.setTitle("Settings");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
    }

    /**
     * Both branches pass the system value straight to the switch; called from onCreate and on
     * every resume.
     */
    public void checkNotificationStatus(boolean status) {
		if (status) {
			notifications.setChecked(status);
		} else {
			notifications.setChecked(status);
		}
	}

    /**
     * A stored true shows as checked, which the listener labels as muted.
     */
    private void checkNotificationsSoundStatus(boolean status){
		if (status) {
			notificationsSound.setChecked(true);
		}
		else {
			notificationsSound.setChecked(false);
		}
	}

    /**
     * Sets the switch to the stored value before its listener exists.
     */
    private void checkSkipSummaryStatus(boolean status){
		if (status) {
			skipSummary.setChecked(status);
		}
		else {
			skipSummary.setChecked(status);
		}
	}

    /**
     * Sets the switch to the stored translation status before its listener is attached, so the
     * dialog asking for a language cannot open while the screen is being filled.
     */
    private void checkTranslationStatus(boolean status) {
		if (status) {
			translationSwitch.setChecked(status);
		} else {
			translationSwitch.setChecked(status);
		}
	}
}
