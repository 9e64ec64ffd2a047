/*
 * Shows the signed-in user's stored profile from LoginUserInfo in a dialog and sends edits to
 * country of residence, currency, mobile number, date of birth, nationality and two opt-in
 * checkboxes through ApisRequestManager.updateUserMyInfo. The constructor binds views, starts a
 * background profile refresh, loads countries and the bundled currencies file, and fills the views
 * at once from stored values. The refresh and load callbacks later refill the views and match
 * stored codes to list items. The update button starts disabled; checkbox toggles, text that
 * differs from stored values and picker choices enable it. onClick routes every tap. A response
 * that does not report failure stores the currency, sends broadcasts, refreshes the profile again
 * and closes the dialog.
 */
package com.zalmefen.connect.moretabs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalmefen.acgreatentertainer.AppClass;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.appboy.AppBoyController;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.dialoges.DialogCommonError;
import com.zalmefen.connect.dialoges.DialogCommonSuccess;
import com.zalmefen.connect.dialoges.DialogCountrySelection;
import com.zalmefen.connect.dialoges.DialogCurrencySelection;
import com.zalmefen.connect.dialoges.DialogDatePicker;
import com.zalmefen.connect.dialoges.ProgressDialogCustom;
import com.zalmefen.connect.hermes.HermesTriggerController;
import com.zalmefen.connect.models.CountryItemModel;
import com.zalmefen.connect.models.ModelErrorResponce;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.connect.utils.CountriesLoadingController;
import com.zalmefen.connect.utils.OnThreadHandlerListener;
import com.zalmefen.connect.utils.ThreadHandlers;
import com.zalmefen.connect.utils.ThreadUserProfileUpdate;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the back, update, country, currency, date-of-birth and
 * nationality views; the fields hold view references plus the selections that updateUserInfoLive
 * sends.
 */
public class MyInfoDialog extends Dialog implements
		android.view.View.OnClickListener
{
	private TextView btnCurrency, btnCountry;
	/**
	 * Country of residence, either matched from the stored code in setCountryAndNationalityValues
	 * or picked by the user; its shortname is the country code that gets sent.
	 */
	private CountryItemModel selectedCountryItem;
	private Activity context;
	private ProgressDialogCustom progressBarDialog;
	/**
	 * Filled from the raw currencies resource; each entry is read by its "id" and
	 * "translated_currency" keys, and an empty list means loading has not finished.
	 */
	private ArrayList<JSONObject> arrayListCurrencies;
	/**
	 * Stays null until a currency id matches the stored code or the user picks one;
	 * getCurrencyCode and getCurrencyName fall back to stored values while it is null.
	 */
	private JSONObject selectedCurrencyItem;
	private EditText editTextMobileNo;
	private CheckBox checkBoxSendMail, checkBoxSendNotifications,
			checkBoxEmailNotification3rdParties;
	/**
	 * Nationality, matched from the stored code or picked in showNationalitySelectionDialog; its
	 * shortname is sent as the nationality code.
	 */
	private CountryItemModel lastSelectedNationalityItem;
	/**
	 * Filled once by getCountries; the selection dialogs treat an empty list as still loading.
	 */
	private ArrayList<CountryItemModel> countriesItemsArrayList;
	private TextView tvBack;
	private TextView tvFirstName;
	private TextView tvLastName;
	private TextView tvEmail;
	private TextView tvDOB;
	private TextView tvNationality;
	private EditText etShukranCode;
	private Button btnUpdate;
	private ProgressBar progressBarLoading;
	private TextView tvExpiryDate;
	private RelativeLayout rlContainerValidity;
	/**
	 * Parses the stored membership expiry string before getOfferTimeText formats it for display.
	 */
	private SimpleDateFormat dateTimeFormatter = new SimpleDateFormat(
			"yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
	/**
	 * Indexed by Calendar.MONTH, which is zero-based, so index 0 is the first month name and the
	 * array needs twelve entries.
	 */
	private String[] monthsNameArray;
	private ScrollView scrollViewProfile;
	private RelativeLayout rlCountry;
	private RelativeLayout rlCurrency;
	private TextView tvShukranCode;
	/**
	 * Shared by all three checkboxes; any toggle enables the update button, even toggling back to
	 * the original state.
	 */
	private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener()
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			btnUpdate.setEnabled(true);
		}
	};

	/**
	 * The order matters: the layout is set before setScreenViews looks up views, and the context
	 * field is set before getCurrencies and getCountries use it. setViewsValues runs here with the
	 * values already stored, and runs again when the profile refresh finishes.
	 */
	public MyInfoDialog(Activity context)
	{
		super(context, R.style.dialog_style_animation);
		setContentView(R.layout.layout_my_info_dialog);
		countriesItemsArrayList = new ArrayList<CountryItemModel>();
		monthsNameArray = context.getResources().getStringArray(R.array.months_name_array);
		setCanceledOnTouchOutside(true);
		this.context = context;
		arrayListCurrencies = new ArrayList<JSONObject>();
		setScreenViews();
		adjustWindow();
		getUserProfileInfo();
		getCountries();
		getCurrencies();
		setViewsValues();
		AnalyticsEventJsonHandler.logEvent(context, "AccountInformation", "Open", true);
		
		// Hermes event.
		HermesTriggerController.triggerEvent("CUSTOMER_PROFILE", null, null);
		AppBoyController.sendCustomEvent("CUSTOMER_PROFILE");
	}

	/**
	 * SOFT_INPUT_ADJUST_RESIZE makes the window shrink when the soft keyboard opens, instead of
	 * letting the keyboard cover the lower fields.
	 */
	private void adjustWindow()
	{
		try
		{
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Reads the currencies raw resource on a ThreadHandlers worker and hands the list to
	 * setCurrenciesValues in onProcessDone. The anonymous field currencies carries the data
	 * between the two callbacks.
	 */
	private void getCurrencies()
	{
		new ThreadHandlers(context, null, new OnThreadHandlerListener()
		{
			ArrayList<JSONObject> currencies;
			@Override
			public void onDoProcess(Context context)
			{
				try
				{
					InputStream inputStream = context.getResources().openRawResource(R.raw.currencies);
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(inputStream));
					StringBuilder builder = new StringBuilder();
					String cur;
					// Lines are joined without separators, which is harmless for JSON; the array
					// is read from data.currencies.
					while ((cur = reader.readLine()) != null)
						builder.append(cur);
					JSONArray arrayCurrencies = new JSONObject(builder.toString())
							.getJSONObject("data").getJSONArray("currencies");
					// If parsing fails before this line, currencies stays null and
					// setCurrenciesValues keeps the list it already had.
					currencies = new ArrayList<JSONObject>();
					for (int i = 0; i < arrayCurrencies.length(); i++)
						currencies.add(arrayCurrencies.getJSONObject(i));
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				super.onDoProcess(context);
			}

			@Override
			public void onProcessDone(Context context, Object result)
			{
				MyInfoDialog.this.setCurrenciesValues(currencies);
				super.onProcessDone(context, result);
			}
		}).start();
	}

	/**
	 * Returns the picked currency's id, otherwise the stored code, and "" when the JSON item has
	 * no "id".
	 */
	private String getCurrencyCode()
	{
		try
		{
			if (selectedCurrencyItem != null)
				return selectedCurrencyItem.getString("id");
			else
				return LoginUserInfo.getCurrencyCode(getContext());
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Same fallback as getCurrencyCode, using the "translated_currency" key.
	 */
	private String getCurrencyName()
	{
		try
		{
			if (selectedCurrencyItem != null)
				return selectedCurrencyItem.getString("translated_currency");
			else
				return LoginUserInfo.getCurrencyName(getContext());
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * When the system language is "cn", builds year plus year suffix, month name, then day plus
	 * day suffix. Otherwise builds "day month year"; for example, day 5 with month index 2 gives
	 * "5 ", then monthsNameArray[2], then the year.
	 */
	private String getOfferTimeText(Calendar calender)
	{
		if (AppPreferences.getSystemLanguage(context) != null
				&& AppPreferences.getSystemLanguage(context).equals("cn"))
			return String.format(Locale.getDefault(), "%s%s %s %s%s",
					calender.get(Calendar.YEAR), context.getResources().getString(R.string.year_cn_title),
					monthsNameArray[calender.get(Calendar.MONTH)],
					calender.get(Calendar.DAY_OF_MONTH), context.getResources().getString(R.string.day_cn_title));
		return String.format(Locale.ENGLISH, "%d %s %d",
				calender.get(Calendar.DAY_OF_MONTH),
				monthsNameArray[calender.get(Calendar.MONTH)],
				calender.get(Calendar.YEAR));
	}

	/**
	 * ThreadUserProfileUpdate refreshes the stored profile. The spinner shows while it runs; when
	 * it finishes, the views are refilled and the stored country and nationality codes are matched
	 * against the loaded countries.
	 */
	private void getUserProfileInfo()
	{
		new ThreadUserProfileUpdate(getContext(), new OnThreadHandlerListener()
		{
			@Override
			public void onProcessDone(Context context)
			{
				setViewsValues();
				setCountryAndNationalityValues();
				if (progressBarLoading != null)
					progressBarLoading.setVisibility(View.GONE);
				super.onProcessDone(context);
			}

			@Override
			public void onProcessStarted(Context context)
			{
				if (progressBarLoading != null)
					progressBarLoading.setVisibility(View.VISIBLE);
				super.onProcessStarted(context);
			}
		}).start();
	}

	/**
	 * Called from both the profile refresh and the countries load, because matching needs both the
	 * stored codes and the country list. The first item whose shortname equals the stored code
	 * wins. An earlier selectedCountryItem is kept when nothing matches.
	 */
	private void setCountryAndNationalityValues()
	{
		try
		{
			String countryCode = LoginUserInfo.getCountryOfRedes(getContext());
			String nationalityCode = LoginUserInfo.getNationality(getContext());
			if (countriesItemsArrayList != null)
			{
				for (int i = 0; i < countriesItemsArrayList.size(); i++)
					if (countriesItemsArrayList.get(i).getShortname()
							.equals(countryCode))
					{
						selectedCountryItem = countriesItemsArrayList.get(i);
						break;
					}
				if (selectedCountryItem != null)
					btnCountry.setText(selectedCountryItem.getName());
				
				for (int i = 0; i < countriesItemsArrayList.size(); i++)
					if (countriesItemsArrayList.get(i).getShortname()
							.equals(nationalityCode))
					{
						lastSelectedNationalityItem = countriesItemsArrayList.get(i);
						break;
					}
				// Any exception thrown here or in the loops is caught below, so the nationality
				// text is left as it was.
				tvNationality.setText(lastSelectedNationalityItem.getName());
				if(lastSelectedNationalityItem.getName() != null && lastSelectedNationalityItem.getName().length() > 0)
				{
					tvNationality.setHint("");
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * A null list, from a failed load, keeps the current entries. The entry whose id equals the
	 * stored currency code becomes the selection, and its translated name is written back to
	 * LoginUserInfo.
	 */
	private void setCurrenciesValues(ArrayList<JSONObject> currencies)
	{
		if (currencies != null)
		{
			arrayListCurrencies.clear();
			arrayListCurrencies.addAll(currencies);
		}
		String currencyCode = LoginUserInfo.getCurrencyCode(getContext());
		for (int i = 0; i < arrayListCurrencies.size(); i++)
			try
			{
				if (arrayListCurrencies.get(i).getString("id")
						.equals(currencyCode))
				{
					selectedCurrencyItem = arrayListCurrencies.get(i);
					break;
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		if (selectedCurrencyItem != null)
			try
			{
				LoginUserInfo.setCurrencyName(selectedCurrencyItem.getString("translated_currency"));
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
	}

	/**
	 * Must run after setContentView. The update button starts disabled, and both affiliate-code
	 * views start hidden. Nothing else in this class makes the affiliate-code views visible, so
	 * updateUserInfoLive sends a null code.
	 */
	private void setScreenViews()
	{
		tvBack = findViewById(R.id.tv_popup_ok);
		tvBack.setOnClickListener(this);
		btnUpdate = findViewById(R.id.btn_update_my_info);
		btnUpdate.setOnClickListener(this);
		btnCountry = findViewById(R.id.btn_country);
		btnCurrency = findViewById(R.id.btn_curecny);
		rlCountry = findViewById(R.id.rlCountry);
		rlCountry.setOnClickListener(this);
		rlCurrency = findViewById(R.id.rlCurrency);
		rlCurrency.setOnClickListener(this);
		checkBoxSendMail = findViewById(R.id.checkbox_send_email);
		checkBoxSendNotifications = findViewById(R.id.checkbox_send_push_notifications);
		checkBoxEmailNotification3rdParties = findViewById(R.id.checkbox_send_email_for_3rd_parties);
		checkBoxSendMail.setOnCheckedChangeListener(onCheckedChangeListener);
		checkBoxEmailNotification3rdParties.setOnCheckedChangeListener(onCheckedChangeListener);
		editTextMobileNo = findViewById(R.id.edittexxt_mobile_no);
		tvFirstName = findViewById(R.id.tv_first_name);
		tvLastName = findViewById(R.id.tv_last_name);
		tvEmail = findViewById(R.id.tv_email);
		tvExpiryDate = findViewById(R.id.tv_exipiry_valid_to_value);
		rlContainerValidity = findViewById(R.id.rl_container_validity);
		progressBarLoading = findViewById(R.id.progressBar_lading_profile);
		progressBarLoading.setVisibility(View.GONE);
		tvDOB = findViewById(R.id.tv_dob);
		tvDOB.setOnClickListener(this);
		tvNationality = findViewById(R.id.tv_nationality);
		tvNationality.setOnClickListener(this);
		btnUpdate.setEnabled(false);
		tvShukranCode = findViewById(R.id.tv_has_shukran_code);
		tvShukranCode.setVisibility(View.GONE);
		etShukranCode = findViewById(R.id.et_shukran_code);
		etShukranCode.setVisibility(View.GONE);
		scrollViewProfile = findViewById(R.id.scrollView_container);
	}

	/**
	 * Saves the current code and name through the getters' fallbacks, then sends the saving-update
	 * broadcast and a local broadcast carrying the merchant update action.
	 */
	private void setSelectedCurrency()
	{
		try
		{
			LoginUserInfo.setCurrencyCode(getCurrencyCode());
			LoginUserInfo.setCurrencyName(getCurrencyName());
			EntertainerConstants.sendBroadcastForSavingUpdate(getContext());
			Intent intent = new Intent(
					"com.zalmefen.acgreat.merchent.update");
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Fills the views from LoginUserInfo. A stored flag of "1" checks a box; null or any other
	 * value unchecks it. Exceptions are caught, so a failure partway through leaves the later
	 * views unfilled, but the text watchers are still attached.
	 */
	private void setViewsValues()
	{
		try
		{
			btnCurrency.setHint("");
			btnCurrency.setText(LoginUserInfo.getCurrencyCode(getContext()));
			tvFirstName.setText(LoginUserInfo.getFirstName(getContext()));
			tvLastName.setText(LoginUserInfo.getLastName(getContext()));
			editTextMobileNo.setText(LoginUserInfo.getMobileNo(getContext()));
			tvEmail.setText(LoginUserInfo.getUserEmail(getContext()));

			if (LoginUserInfo.getDoNotEmailThirdParties(getContext()) != null
					&& LoginUserInfo.getDoNotEmailThirdParties(getContext())
					.equals("1"))
				checkBoxEmailNotification3rdParties.setChecked(true);
			else
				checkBoxEmailNotification3rdParties.setChecked(false);

			if (LoginUserInfo.getDoNotEmail(getContext()) != null
					&& LoginUserInfo.getDoNotEmail(getContext()).equals("1"))
				checkBoxSendMail.setChecked(true);
			else
				checkBoxSendMail.setChecked(false);

			if (LoginUserInfo.getSendNotifications(getContext()) != null
					&& LoginUserInfo.getSendNotifications(getContext()).equals(
					"1"))
				checkBoxSendNotifications.setChecked(true);
			else
				checkBoxSendNotifications.setChecked(false);

			// On the first call, this listener is attached only after the stored state has been
			// applied, so that setChecked does not enable the update button.
			checkBoxSendNotifications.setOnCheckedChangeListener(onCheckedChangeListener);

			// A nationality can be picked only while none is stored. Once one is stored,
			// setClickable(false) stops the field from responding to the click listener set in
			// setScreenViews.
			if (LoginUserInfo.getNationality(getContext()) == null
					|| LoginUserInfo.getNationality(getContext()).equals(""))
				tvNationality.setClickable(true);
			else
				tvNationality.setClickable(false);

			// When no nationality is stored, the field's compound drawables are removed.
			if (LoginUserInfo.getNationality(getContext()) == null
					|| LoginUserInfo.getNationality(getContext()).equals(""))
				tvNationality.setCompoundDrawables(null, null, null, null);

			// Date of birth follows the same rule as nationality: it is editable only while empty,
			// and a stored value is shown as it is.
			if (LoginUserInfo.getDOB(getContext()) == null
					|| LoginUserInfo.getDOB(getContext()).equals(""))
				tvDOB.setClickable(true);
			else
			{
				tvDOB.setText(LoginUserInfo.getDOB(context));
				tvDOB.setClickable(false);
				if(LoginUserInfo.getDOB(context) != null && LoginUserInfo.getDOB(context).length() > 0)
				{
					tvDOB.setHint("");
				}
			}

			if (LoginUserInfo.getDOB(getContext()) == null
					|| LoginUserInfo.getDOB(getContext()).equals(""))
				tvDOB.setCompoundDrawables(null, null, null, null);

			// Hides the validity row for member types "3" and "1", and when no expiry is stored.
			// Otherwise the expiry is parsed with dateTimeFormatter and shown through
			// getOfferTimeText.
			if (LoginUserInfo.getMemberType(context).equals("3") || LoginUserInfo.getMemberType(context).equals("1")
					|| LoginUserInfo.getMemberExpiray(getContext()) == null
					|| LoginUserInfo.getMemberExpiray(getContext()).equals("")) {
				rlContainerValidity.setVisibility(View.GONE);
			}
			else{
				// A ParseException jumps to the catch and leaves the validity row showing whatever
				// text it had.
				Date lastDate = dateTimeFormatter.parse(LoginUserInfo.getMemberExpiray(getContext()));
				Calendar lastDates = Calendar.getInstance(Locale.ENGLISH);
				lastDates.setTime(lastDate);
				tvExpiryDate.setText(getOfferTimeText(lastDates));
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// Attached after setText above, so filling the field does not count as an edit. The first
		// change records the stored number, and the button is enabled once the text differs from
		// it; for example, a stored "0501" edited to "05012" enables it. Nothing disables the
		// button again.
		editTextMobileNo.addTextChangedListener(new TextWatcher()
		{
			String mobileNo = null;
			@Override
			public void onTextChanged(CharSequence text, int arg1, int arg2,
									  int arg3)
			{
				if (!btnUpdate.isEnabled())
				{
					if (mobileNo == null)
						mobileNo = LoginUserInfo.getMobileNo(getContext());
					if (!text.toString().equals(mobileNo))
						btnUpdate.setEnabled(true);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence text, int arg1, int arg2,
										  int arg3)
			{
				// intentional

			}

			@Override
			public void afterTextChanged(Editable text)
			{
				// intentional

			}
		});
		// Same check as the mobile-number watcher, compared against the stored affiliated code.
		etShukranCode.addTextChangedListener(new TextWatcher()
		{
			String affiliatedCode = null;
			@Override
			public void onTextChanged(CharSequence text, int arg1, int arg2,
									  int arg3)
			{
				if (!btnUpdate.isEnabled())
				{
					if (affiliatedCode == null)
						affiliatedCode = LoginUserInfo.getAffiliatedCode(getContext());
					if (!text.toString().equals(affiliatedCode))
						btnUpdate.setEnabled(true);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence text, int arg1, int arg2,
										  int arg3)
			{
				// intentional

			}

			@Override
			public void afterTextChanged(Editable text)
			{
				// intentional

			}
		});
	}

	/**
	 * Requires the countries list to be loaded; otherwise it shows a please-wait error and
	 * returns. The current shortname is passed so the picker can mark it.
	 */
	private void showCountrySelectionDialog()
	{
		EntertainerConstants.hideKeyboard(getContext());
		try
		{
			if (countriesItemsArrayList == null
					|| countriesItemsArrayList.size() == 0)
			{
				new DialogCommonError(getContext(), getContext().getResources().getString(R.string.please_wait_countries)).show();
				return;
			}
			final String finalLastSelectedCountryCode = selectedCountryItem != null
					? selectedCountryItem.getShortname() : null;
			new DialogCountrySelection(context, context.getResources()
					.getString(R.string.country_of_residence),
					countriesItemsArrayList, finalLastSelectedCountryCode,
					new DialogCountrySelection.OnDoneClickListener()
					{
						@Override
						public void onDoneClicked(CountryItemModel doneCountryItem)
						{
							// Re-picking the same country leaves the button state unchanged. A
							// different country, or a first pick, enables it.
							if (finalLastSelectedCountryCode == null)
								btnUpdate.setEnabled(true);
							else if (!finalLastSelectedCountryCode.equals(doneCountryItem.getShortname()))
								btnUpdate.setEnabled(true);

							selectedCountryItem = doneCountryItem;

							if (selectedCountryItem != null)
							{
								btnCountry.setText(selectedCountryItem.getName());
								// Both affiliate-code views are hidden again on every country
								// pick.
								tvShukranCode.setVisibility(View.GONE);
								etShukranCode.setVisibility(View.GONE);

								try {
									JSONObject jsonObject = new JSONObject();
									jsonObject.put("country_id", "" + selectedCountryItem.getId());
									AnalyticsEventJsonHandler.logEvent(getContext(),
											"My Information", "select_country",
											jsonObject, true);
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
					}).showCommonDialog();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Same pattern as the country picker, keyed by the JSON "id". onClick checks for an empty list
	 * before calling this, so the check here covers any other caller.
	 */
	private void showCurrencySelectionDialog()
	{
		try
		{
			if (arrayListCurrencies == null
					|| arrayListCurrencies.size() == 0)
			{
				new DialogCommonError(getContext(), getContext().getResources().getString(R.string.please_wait_currencies)).show();
				return;
			}
			final String finalLastSelectedCurrencyCode = selectedCurrencyItem != null
					? selectedCurrencyItem.getString("id") : null;
			new DialogCurrencySelection(context,
					context.getResources().getString(
							R.string.currency_preference),
					arrayListCurrencies, finalLastSelectedCurrencyCode,
					new DialogCurrencySelection.OnDoneClickListener()
					{
						@Override
						public void onDoneClicked(JSONObject doneCurrencyItem)
						{
							try
							{
								// Enables update only for a first pick or a different id, then
								// shows the id on the currency field and logs it.
								if (finalLastSelectedCurrencyCode == null)
									btnUpdate.setEnabled(true);
								else if (!finalLastSelectedCurrencyCode
										.equals(doneCurrencyItem.getString("id")))
									btnUpdate.setEnabled(true);
								selectedCurrencyItem = doneCurrencyItem;
								if (selectedCurrencyItem != null)
								{
									btnCurrency.setHint("");
									btnCurrency.setText(selectedCurrencyItem.getString("id"));

									JSONObject addtParamsObject = new JSONObject();
									addtParamsObject.put("currency_id", selectedCurrencyItem.getString("id"));
									AnalyticsEventJsonHandler.logEvent(getContext(),
											"My Information", "select_currency",
											addtParamsObject, true);
								}
							}
							catch (Exception e)
							{
								e.getStackTrace();
							}
						}
					}).showCommonDialog();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The picker starts at today. When a date of birth is stored, it starts instead at the fixed
	 * year, month index 0 and day 1 set below.
	 */
	private void showDatePickerDialog()
	{
		Calendar calenderDefault = Calendar.getInstance();
		int year = calenderDefault.get(Calendar.YEAR);
		int month = calenderDefault.get(Calendar.MONTH);
		int day = calenderDefault.get(Calendar.DAY_OF_MONTH);
		String dob = LoginUserInfo.getDOB(context);
		if (dob != null && !dob.equals(""))
		{
			year = 1990;
			month = 0;
			day = 1;
		}

		DialogDatePicker datePicker = new DialogDatePicker(context, day,
				month, year, new DialogDatePicker.OnDateSelectedListener()
		{

			@Override
			public void onDateSelected(int day, int month, int year)
			{
				// The picker's month is zero-based, so one is added. Day 7 with month 2 is shown
				// as "07/03/" followed by the four-digit year, and that text is what gets sent as
				// the date of birth.
				tvDOB.setText(String.format(Locale.ENGLISH, "%02d/%02d/%04d", day, (month + 1), year));
				btnUpdate.setEnabled(true);
				if(tvDOB.getText().toString().trim().length() > 0)
				{
					tvDOB.setHint("");
				}
			}
		});
		// users must be at least 13 years old
		Calendar calenderMaximum = Calendar.getInstance();
		// Subtracting 13 years from today's date gives the latest date of birth the picker allows.
		calenderMaximum.add(Calendar.YEAR, -13);
		datePicker.setMaxDateSelection(calenderMaximum);
		datePicker.show();
	}


	/**
	 * Loads the same country list as the residence picker. Unlike the country and currency
	 * pickers, any pick enables update, even the same country.
	 */
	private void showNationalitySelectionDialog()
	{
		EntertainerConstants.hideKeyboard(getContext());
		if (countriesItemsArrayList == null
				|| countriesItemsArrayList.size() == 0)
		{
			new DialogCommonError(getContext(), getContext().getResources().getString(R.string.please_wait_countries)).show();
			return;
		}
		String countryCode = null;
		if (lastSelectedNationalityItem != null)
			countryCode = lastSelectedNationalityItem.getShortname();
		new DialogCountrySelection(context, context.getResources().getString(R.string.natinality_non_colon),
				countriesItemsArrayList, countryCode,
				new DialogCountrySelection.OnDoneClickListener()
				{
					@Override
					public void onDoneClicked(CountryItemModel doneCountryItem)
					{
						btnUpdate.setEnabled(true);
						lastSelectedNationalityItem = doneCountryItem;
						tvNationality.setHint("");
						tvNationality.setText(doneCountryItem.getName());
					}
				}).showCommonDialog();
	}

	/**
	 * Sends the current selections, or null when no country or nationality is selected. It also
	 * sends the trimmed mobile number, the date-of-birth text as shown and two checkbox states.
	 * The affiliate code is sent only while its field is visible.
	 */
	private void updateUserInfoLive()
	{
		String countryCode = null;
		if (selectedCountryItem != null)
			countryCode = selectedCountryItem.getShortname();
		String nationalityCode = null;
		if (lastSelectedNationalityItem != null)
			nationalityCode = lastSelectedNationalityItem.getShortname();
		String shukranCode = null;
		if (etShukranCode.getVisibility() == View.VISIBLE)
			shukranCode = etShukranCode.getText().toString();
		ApisRequestManager
				.updateUserMyInfo(context, getCurrencyCode(), editTextMobileNo
								.getText().toString().trim(), countryCode,
						tvDOB.getText().toString().trim(), nationalityCode,
						null, null,
						checkBoxSendNotifications.isChecked(),
						checkBoxSendMail.isChecked(), shukranCode,
						new VolleyRequestListener()
						{

							@Override
							public void requestStarted()
							{
								// The progress dialog is created on first use and reused for later
								// requests.
								if (progressBarDialog == null)
									progressBarDialog = new ProgressDialogCustom(
											getContext());
								progressBarDialog.show();
								super.requestStarted();
							}

							@Override
							public void requestCompleted(String message)
							{
								// A null message skips the failure check and the currency save,
								// but the dialog still closes. A body that is not JSON, or has no
								// "success" key, throws JSONException; that exception is caught,
								// so the body is treated like a success.
								if (progressBarDialog != null)
									progressBarDialog.cancel();
								if (message != null)
								{
									try
									{
										JSONObject jsonObject = new JSONObject(
												message);
										// A body with success "false" shows the server message as
										// an error and keeps the dialog open without storing anything.
										if (jsonObject.getString("success")
												.equals("false"))
										{
											new DialogCommonError(context,
													jsonObject.getString("message")).show();
											AnalyticsEventJsonHandler.logEvent(getContext(), "My Information", "account_update_failed_card", false);
											super.requestCompleted(message);
											return;
										}
									} catch (JSONException e)
									{
										e.printStackTrace();
									}
									// The currency is stored locally and broadcast whenever a body
									// arrives that does not report failure.
									setSelectedCurrency();
								}

								// Uses the application context for the follow-up profile refresh,
								// since that context stays valid after cancel() closes this
								// dialog.
								EntertainerConstants.sendBroadcastForSmilesUpdate(context);
								new ThreadUserProfileUpdate(AppClass
										.getContext(), null).start();
								// The dialog closes on every completed response that does not
								// report failure.
								cancel();

								//track success call from here.
								AnalyticsEventJsonHandler.logEvent(getContext(), "My Information", "account_update_card", true);
								AnalyticsEventJsonHandler.logEvent(getContext(), "AccountInformation", "account_updated", false);
								super.requestCompleted(message);
							}

							@Override
							public void requestEndedWithErrorResponce(
									ModelErrorResponce responce)
							{
								// Shows the server's message when it is non-empty, otherwise a
								// generic error. The dialog stays open either way.
								try
								{
									if (progressBarDialog != null)
										progressBarDialog.cancel();
									if (context != null)
									{
										if (responce != null
												&& responce.getMessage() != null && !responce.getMessage().equals(""))
											new DialogCommonError(context,
													responce.getMessage()).show();
										else
											new DialogCommonError(getContext(),
													context.getResources().getString(R.string.opps_wrong)).show();
										AnalyticsEventJsonHandler.logEvent(getContext(), "My Information", "account_update_failed_card", false);
									}
								} catch (Exception e)
								{
									e.printStackTrace();
								}
								super.requestEndedWithErrorResponce(responce);
							}

						});
	}

	/**
	 * Loads countries only while the list is empty. The callback adds the loaded items only if the
	 * list is still empty, then matches stored codes if either selection is still missing.
	 */
	protected void getCountries()
	{
		if (countriesItemsArrayList == null
				|| countriesItemsArrayList.size() == 0)
		{
			new CountriesLoadingController(
					context, new CountriesLoadingController.OnCountriesLoadedListener()
			{

				@Override
				public void onCountriesLoaded(List<CountryItemModel> countriesLst)
				{
					if (countriesItemsArrayList == null
							|| countriesItemsArrayList.size() == 0)
						if (countriesLst != null)
							countriesItemsArrayList.addAll(countriesLst);
					if (lastSelectedNationalityItem == null
							|| selectedCountryItem == null)
						setCountryAndNationalityValues();
				}

			});
		}
	}

	/**
	 * Views are matched by reference against the stored fields.
	 */
	@Override
	public void onClick(View clickView)
	{
		if (clickView == tvBack)
		{
			cancel();
			EntertainerConstants.hideKeyboard(getContext());
			AnalyticsEventJsonHandler.logEvent(getContext(), "My Information", "click_cancel", true);
		}
		else if (clickView == btnUpdate)
		{
			updateUserInfoLive();
			EntertainerConstants.hideKeyboard(getContext());
			AnalyticsEventJsonHandler.logEvent(getContext(), "My Information", "click_update", true);
			AnalyticsEventJsonHandler.logEvent(getContext(), "AccountInformation", "update_information_tap", false);
		}
		else if (clickView == rlCountry)
			showCountrySelectionDialog();
		else if (clickView == rlCurrency)
		{
			// While currencies are still loading, a tap shows a loading message and starts another
			// load, then returns. The user has to tap again to open the picker.
			if (arrayListCurrencies == null
					|| arrayListCurrencies.size() == 0)
			{
				new DialogCommonSuccess(getContext(), getContext().getResources().getString(R.string.loading)).show();
				getCurrencies();
				return;
			}
			showCurrencySelectionDialog();
		}
		else if (clickView == tvDOB)
			showDatePickerDialog();
		else if (clickView == tvNationality)
			showNationalitySelectionDialog();
	}

}
