/*
 * Shows a hotel booking request form as a dialog, fills it from the stored login profile and the
 * given outlet, and posts the finished form to the booking request endpoint. The constructor binds
 * the views, fills in values, then starts loading countries. When the list arrives, a background
 * thread finds the user's country and the outlet's billing country by short name, then sends a
 * message that HandlerCountryUpdate handles by writing the names into the form. Taps on fields
 * open pickers for dates, counts, salutation, child ages and country, and each picker writes its
 * choice back into the field's text. submitForm later reads those texts, marks empty required
 * fields, checks the date order and sends the request. The pickers and submitForm share the chosen
 * country index, the two chosen dates and the rows of child ages.
 */
package com.zalmefen.connect.dialoges;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.adaptors.AdaptorCountriesPopupListview;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventJsonHandler;
import com.zalmefen.connect.analyticshandlers.AppFlyerAnalyticHandler;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.common.WebservicesLinks;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.EntertainerRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.gamification.controller.gtm.GTMController;
import com.zalmefen.connect.models.CountryItemModel;
import com.zalmefen.connect.models.HotelBookingRequestResponse;
import com.zalmefen.connect.models.ModelErrorResponce;
import com.zalmefen.connect.models.ModelMerchant;
import com.zalmefen.connect.models.ModelOutletItem;
import com.zalmefen.connect.utils.ConnectionDetector;
import com.zalmefen.connect.utils.CountriesLoadingController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as its own click, key and list item listener. onClick picks the action by comparing the
 * tapped view with the stored fields, so any view registered with this listener must be kept in a
 * field.
 */
public class BookingRequestDialog extends Dialog implements
View.OnClickListener, DialogInterface.OnKeyListener, AdapterView.OnItemClickListener {

	private EditText etFname;
	private EditText etLname;
	private EditText etMobile;
	private EditText etEmail;
	private ImageView tvCancel;
	private TextView tvCountry ;
	private EditText etCity;
	private TextView tvCall;
	private EditText etHotalName;
	private EditText etHotalLocation;
	private EditText etHotalArea;
	private EditText etHotalCountry;
	private EditText etHotalCity;
	private TextView tvHotalCheckin;
	private TextView tvHotalCheckout;
	private TextView tvNoOfRoom;
	private TextView tvNoOfGuestAdults;
	private TextView tvNoOfguestChildren;
	private EditText etRequestDetail;
	private TextView tvSalutions;
	private Button btnSubmit;
	private ModelOutletItem currentOutlet;
	private Context context;
	private Dialog dialoCall;
	private LinearLayout llAgesContainer;
	private ArrayList<CountryItemModel> countrisStringArrayList;
	private Dialog dialogCountries;
	private Button dialogCountriesCloseImageView;
	private Button dialogCountriesDoneButton;
	private ModelMerchant currentMarchentSelected;
	private LayoutInflater layoutInflator;
	private String[] ageStringAray;
	/**
	 * Tag passed with the booking POST to the request manager.
	 */
	private static final int THREAD_ID_BOOKING = 11;
	private ProgressDialogCustom progressDialog;
	private ListView countriesListView;
	private TextView tvNoOfguestRooms;
	/**
	 * Index into countrisStringArrayList of the user's chosen country. -1 means none is chosen,
	 * and then getUserCountryCode posts an empty country.
	 */
	private int selectedCountryPostion=-1;
	private AdaptorCountriesPopupListview countriesListAdaptor;
	/**
	 * Both dates stay null until the user picks them in the date pickers. compairDates and the
	 * date getters read them at submit time.
	 */
	private Calendar dateCheckinSelected=null;
	private Calendar dateCheckOutSelected=null;
	/**
	 * Display name of the country whose short name matches the outlet's billing country. It is set
	 * on the background search thread and read in HandlerCountryUpdate.
	 */
	private String hotalCountryName=null;
	/**
	 * Copied from the outlet in setScreenValues, which runs before getCountries, so it is already
	 * set when the background search looks for it.
	 */
	private String outletBliingCountryCode;
	private String[] monthsArray;
	/**
	 * Created in the constructor with only a callback, so it is bound to the looper of the thread
	 * that builds the dialog. Messages from the background search are therefore handled on that
	 * thread, where the views are touched.
	 */
	private Handler handlerCountryUpdate;
	/**
	 * analyticsCategoryCode starts empty and is replaced by the merchant's category when one is
	 * found. It is passed with every analytics event.
	 */
	private String analyticsCategoryCode="",selectedCategory;
	private TextView tvSpicfyText;

	public BookingRequestDialog(Context context, ModelOutletItem currentOutlet, ModelMerchant currentMarchentSelected) {
		super(context, R.style.dialog_style_animation);
		setContentView(R.layout.booking_request_form);
		this.setCanceledOnTouchOutside(true);
		monthsArray=context.getResources().getStringArray(R.array.months_name_array);
		handlerCountryUpdate = new Handler(new HandlerCountryUpdate());
		countrisStringArrayList = new ArrayList<>();
		this.currentOutlet = currentOutlet;
		this.context = context;
		this.currentMarchentSelected = currentMarchentSelected;
		// setScreenViews must follow setContentView, because findViewById only finds views in the
		// inflated layout. setScreenValues must come after it, since it writes into those views.
		setScreenViews();
		setScreenValues();	
		this.setOnKeyListener(this);
		// Runs after setScreenValues so outletBliingCountryCode is already set when the background
		// search for the outlet's country runs.
		getCountries();
		// A passed merchant takes priority for the category, and only that path logs the "Open"
		// event. With just an outlet, the category comes from the outlet's merchant and nothing is
		// logged.
		if(currentMarchentSelected !=null) {
			selectedCategory =  currentMarchentSelected.getCategory();
			if (selectedCategory !=null) {
				analyticsCategoryCode = selectedCategory;
			}
			AnalyticsEventJsonHandler.logEvent(context, "BookingForm", "Open",
					"{\"merchant_id\":\""+currentMarchentSelected.getId()+"" + "\"}", true, analyticsCategoryCode, currentMarchentSelected.getCategoriesAnalytics());
		}
		else if (currentOutlet != null) {
			if (currentOutlet.getMerchant() != null) {
				selectedCategory = currentOutlet.getMerchant().getCategory();
				if (selectedCategory != null) {
					analyticsCategoryCode = selectedCategory;
				}
			}
		}
	}

	/**
	 * Compares at day level: each calendar's year, month and day are rebuilt as a string and
	 * parsed, which drops the time of day. A check-in and a checkout on the same day give true,
	 * and a checkout one day earlier gives false. Any exception, such as a date that was never
	 * chosen, leaves the result false, which submitForm reports as a date error.
	 */
	private boolean compairDates() {
		boolean result=false;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd",Locale.ENGLISH);
			Date dateCheckIn=formatter.parse(dateCheckinSelected.get(Calendar.YEAR)+"/"+(dateCheckinSelected.get(Calendar.MONTH)+1)+"/"+dateCheckinSelected.get(Calendar.DAY_OF_MONTH));
			Date dateCheckOut=formatter.parse(dateCheckOutSelected.get(Calendar.YEAR)+"/"+(dateCheckOutSelected.get(Calendar.MONTH)+1)+"/"+dateCheckOutSelected.get(Calendar.DAY_OF_MONTH));
			result=dateCheckOut.getTime()>=dateCheckIn.getTime();
		}catch (Exception e) {
		}
		return result;
	}

	/**
	 * Formats the check-in as dd/MM/yyyy with zero padding and adds one to Calendar's zero-based
	 * month. For example, day 3 of Calendar month 0 becomes "03/01/" followed by the four-digit
	 * year. Returns an empty string when no date was chosen.
	 */
	private String getCheckInDate(){
		String date="";
		try {
			if (dateCheckinSelected!=null){
				date=String.format(Locale.ENGLISH,"%02d/%02d/%04d",dateCheckinSelected.get(Calendar.DAY_OF_MONTH)
						,(dateCheckinSelected.get(Calendar.MONTH)+1),dateCheckinSelected.get(Calendar.YEAR));
			}
		}catch (Exception e) {
		}
		return date;
	}

	/**
	 * Same dd/MM/yyyy format for the checkout. Returns an empty string when no date was chosen.
	 */
	private String getCheckOutDate(){
		String date="";
		try {
			if (dateCheckOutSelected!=null){
				date=String.format(Locale.ENGLISH,"%02d/%02d/%04d",dateCheckOutSelected.get(Calendar.DAY_OF_MONTH)
						,(dateCheckOutSelected.get(Calendar.MONTH)+1),dateCheckOutSelected.get(Calendar.YEAR));
			}

		}catch (Exception e) {
		}
		return date;
	}
	/**
	 * Reads every row in llAgesContainer and finds each row's age view through the id stored in
	 * the row's tag by setChildrenAgesViews. An empty age is marked selected, the error state used
	 * across the form, and left out of the list. So the list can be shorter than the number of
	 * rows, which submitForm uses to detect missing ages. A row whose lookup throws is logged and
	 * skipped.
	 */
	private List<String> getChildsAges() {
		List<String> childAges=new ArrayList<String>();
		int childrens=llAgesContainer.getChildCount();
		for (int i = 0; i < childrens; i++) {
			try {
				View view=llAgesContainer.getChildAt(i);
				TextView textViewAge=view.findViewById((Integer)Integer.valueOf(view.getTag().toString()));
				if (textViewAge.getText().toString().trim().equals("")) {
					textViewAge.setSelected(true);
				}else{
					childAges.add(textViewAge.getText().toString().trim());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return childAges;
	}

	/**
	 * Loads only when the list is still empty. The callback appends the results, then runs the
	 * search on a new thread and posts message 0 to handlerCountryUpdate, so the views are changed
	 * on the handler's thread.
	 */
	private void getCountries() {
		if(countrisStringArrayList==null||countrisStringArrayList.size()==0){
			new CountriesLoadingController(context, new CountriesLoadingController.OnCountriesLoadedListener() {
				@Override
				public void onCountriesLoaded(List<CountryItemModel> countriesList) {
					if(countriesList!=null)
						countrisStringArrayList.addAll(countriesList);
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								String shortName = LoginUserInfo.getCountryOfRedes(getContext());
								if (countrisStringArrayList != null) {
									for (int i = 0; i < countrisStringArrayList.size(); i++) {
										// Matches the stored country of residence by short name,
										// and the first match wins.
										if (countrisStringArrayList.get(i).getShortname().equals(shortName)) {
											selectedCountryPostion = i;
											break;
										}
									}
									// A second pass finds the display name of the outlet's billing
									// country for the hotel country field.
									if (outletBliingCountryCode != null) {
										for (int i = 0; i < countrisStringArrayList.size(); i++) {
											if (countrisStringArrayList.get(i).getShortname().equals(outletBliingCountryCode)) {
												hotalCountryName = countrisStringArrayList.get(i).getName();
												break;
											}
										}
									}
								}
								// Sent even when nothing matched; the handler then does all the
								// view updates.
								handlerCountryUpdate.sendEmptyMessage(0);
							}catch (Exception ignored) {

							}
						}
					}).start();

				}
			});

		}
	}

	/**
	 * Finds the index again from the stored country of residence. Closing the country picker
	 * without Done uses this to undo a tap in the list. If nothing matches, the current
	 * selectedCountryPostion is returned unchanged.
	 */
	private int getLastSelectedCountry(){
		try {
			String shortName="";
			shortName = LoginUserInfo.getCountryOfRedes(getContext());
			for (int i = 0; i < countrisStringArrayList.size(); i++) {
				if (countrisStringArrayList.get(i).getShortname().equals(shortName)) {
					selectedCountryPostion = i;
					break;
				}
			}
		} catch (Exception ignored) {
		}
		return selectedCountryPostion;
	}
	/**
	 * Returns the display name of the chosen country, which is what gets posted as "country". The
	 * result is empty when no country is chosen or the lookup throws.
	 */
	private String getUserCountryCode(){
		String code="";
		try {
			if (selectedCountryPostion!=-1) {
				code=countrisStringArrayList.get(selectedCountryPostion).getName();
			}
		} catch (Exception ignored) {
		}
		return code;
	}

	/**
	 * Two separate try blocks, so a failure reading the profile does not stop the outlet values
	 * from being filled in, and the other way round. tvCountry first shows the stored value and is
	 * replaced by the full name once the countries load.
	 */
	private void setScreenValues() {
		try {
			tvCountry.setText(LoginUserInfo.getCountryOfRedes(context));
			etEmail.setText(LoginUserInfo.getUserEmail(context));
			etFname.setText(LoginUserInfo.getFirstName(context));
			etLname.setText(LoginUserInfo.getLastName(context));
			etMobile.setText(LoginUserInfo.getMobileNo(context));
		}catch (Exception ignored) {

		}

		try {
			if (currentOutlet != null) {
				if(currentOutlet.getHotel()!=null){
					etHotalName.setText(currentOutlet.getHotel());
				}
				if(currentOutlet.getHuman_location()!=null){
					etHotalLocation.setText(currentOutlet.getHuman_location());
				}
				if(currentOutlet.getNeighborhood()!=null){
					etHotalArea.setText(currentOutlet.getNeighborhood());
				}
				if (currentOutlet.getBillingcountry()!=null) {
					outletBliingCountryCode=currentOutlet.getBillingcountry();
				}
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * Binds the form's views and registers this dialog as the click listener for every tappable
	 * field. onClick then tells the views apart by reference.
	 */
	private void setScreenViews() {
		tvCancel = findViewById(R.id.tv_header_cancel);
		tvCancel.setOnClickListener(this);
		etCity = findViewById(R.id.etcity_text);
		tvCountry = findViewById(R.id.tvcountry_text);
		tvCountry.setOnClickListener(this);
		etEmail =  findViewById(R.id.etemail_text);
		etFname =  findViewById(R.id.etfname_text);
		etLname =  findViewById(R.id.etlast_name_text);
		etMobile =  findViewById(R.id.etmobile_text);
		tvCall = findViewById(R.id.tv_booking_call);
		tvCall.setOnClickListener(this);

		etHotalName =  findViewById(R.id.ethotal_name_text);
		etHotalLocation =  findViewById(R.id.ethotal_location_text);
		etHotalArea =  findViewById(R.id.ethotal_area_text);
		EditText etRoomType =  findViewById(R.id.etroom_type);
		etHotalCountry =  findViewById(R.id.ethotal_country_text);
		etHotalCity =  findViewById(R.id.ethotal_city_text);
		tvHotalCheckin = findViewById(R.id.tvhotal_check_in_text);
		tvHotalCheckin.setOnClickListener(this);
		tvHotalCheckout = findViewById(R.id.tvhotal_check_out_text);
		tvHotalCheckout.setOnClickListener(this);
		tvNoOfRoom = findViewById(R.id.tvno_of_room_text);
		tvNoOfRoom.setOnClickListener(this);
		tvNoOfGuestAdults = findViewById(R.id.tvno_of_guest_adults_text);
		tvNoOfGuestAdults.setOnClickListener(this);
		tvNoOfguestChildren = findViewById(R.id.tvno_of_guest_children_text);
		tvNoOfguestChildren.setOnClickListener(this);
		tvNoOfguestRooms = findViewById(R.id.tvguest_rooms_text);
		tvNoOfguestRooms.setOnClickListener(this);
		etRequestDetail =  findViewById(R.id.etrequest_detail_text);
		tvSalutions=findViewById(R.id.tv_salutions);
		tvSalutions.setOnClickListener(this);
		btnSubmit =  findViewById(R.id.btn_submit);
		btnSubmit.setOnClickListener(this);
		llAgesContainer = findViewById(R.id.ll_ages_container);
		tvSpicfyText = findViewById(R.id.tv_specify_child_text);
	}
	/**
	 * Finds the list index whose name equals the country field's text, marks it in the adaptor and
	 * scrolls the list to it. Before the picker is built, countriesListView is null, so a match
	 * throws inside the try and nothing happens.
	 */
	private void setSelectedCountry(){
		try {
			CharSequence countryName=tvCountry.getText();
			for (int i = 0; i < countrisStringArrayList.size(); i++) {
				if (countryName.toString().equals(countrisStringArrayList.get(i).getName())) {
					if (countriesListAdaptor!=null) {
						countriesListAdaptor.setSelectedCountry(i);
					}
					countriesListView.setSelection(i);
					break;
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Builds a new call dialog on every tap and shows the booking phone number. Call dismisses it
	 * and opens a tel: URI with ACTION_VIEW. If no activity can handle that, a toast says calls
	 * are not supported.
	 */
	private void showCallDialog() {
		dialoCall =new  Dialog(context, R.style.dialog_style_simple);
		dialoCall.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialoCall.setContentView(R.layout.layout_call_dialog);
		if (currentOutlet != null) {
			((TextView)dialoCall.findViewById(R.id.textview_call_no)).setText(EntertainerConstants.BOOKING_PHONE_NO);
		}else{
			((TextView)dialoCall.findViewById(R.id.textview_call_no)).setText(EntertainerConstants.BOOKING_PHONE_NO);
		}
		dialoCall.findViewById(R.id.textview_cancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dialoCall!=null&&dialoCall.isShowing()) {
					dialoCall.dismiss();
				}
			}
		});
		dialoCall.findViewById(R.id.textview_call).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dialoCall!=null&&dialoCall.isShowing()) {
					dialoCall.dismiss();
				}
				try {
					if (currentOutlet != null) {
						Intent phoneIntent = new Intent(Intent.ACTION_VIEW);
						phoneIntent.setData(Uri.parse("tel:"+ EntertainerConstants.BOOKING_PHONE_NO));
						context.startActivity(phoneIntent);
					}else {
						Intent phoneIntent = new Intent(Intent.ACTION_VIEW);
						phoneIntent.setData(Uri.parse("tel:"+ EntertainerConstants.BOOKING_PHONE_NO));
						context.startActivity(phoneIntent);
					}

				}catch (ActivityNotFoundException e) {
					Toast.makeText(context, "Call not supported", Toast.LENGTH_SHORT).show();
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		dialoCall.show();
	}

	@Override
	public void show() {
		super.show();
	}

	/**
	 * The checkout picker opens on today and sets today's midnight as its minimum, so past days
	 * cannot be chosen. It does not limit the checkout by the check-in; compairDates checks the
	 * order at submit.
	 */
	private void showCheckOutDialog() {
		Calendar currentDate=Calendar.getInstance();
		currentDate.set(Calendar.DATE, currentDate.get(Calendar.DATE));
		currentDate.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE), 0, 0, 0);
		DatePickerDialog datePickerDialog=new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog, new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				try {
					Calendar calendar=Calendar.getInstance();
					calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
					// "%2d" pads the day with a space. For example, day 5 of Calendar month 2
					// shows as " 5", then monthsArray[2], then the year.
					tvHotalCheckout.setText(String.format(Locale.ENGLISH,"%2d %s %4d",calendar.get(Calendar.DAY_OF_MONTH),monthsArray[calendar.get(Calendar.MONTH)],calendar.get(Calendar.YEAR)));
					dateCheckOutSelected=calendar;
				} catch (Exception e) {
				}
			}
		}, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE));
		// setMinDate is only available from API 11; on older versions the picker has no minimum.
		if (Build.VERSION.SDK_INT >= 11) 
			datePickerDialog.getDatePicker().setMinDate(currentDate.getTimeInMillis());
		datePickerDialog.show();
	}

	/**
	 * Check-in picker, built like the checkout one: it opens on today, and days before today's
	 * midnight cannot be chosen.
	 */
	private void showCheckinDialog() {
		Calendar currentDate=Calendar.getInstance();
		// The range starts at today's midnight: a minimum later than the picker's own date (today
		// at midnight) makes its calendar throw.
		currentDate.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE), 0, 0, 0);
		DatePickerDialog datePickerDialog=new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog, new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				try {
					Calendar calendar=Calendar.getInstance();
					calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
					// Shows the same " 5 <month name> <year>" style as the checkout, with the
					// month name taken from monthsArray by Calendar's zero-based month.
					tvHotalCheckin.setText(String.format(Locale.ENGLISH,"%2d %s %4d",calendar.get(Calendar.DAY_OF_MONTH),monthsArray[calendar.get(Calendar.MONTH)],calendar.get(Calendar.YEAR)));
					dateCheckinSelected=calendar;
					view.setSelected(false);
				} catch (Exception e) {
				}
			}
		}, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE));
		if (Build.VERSION.SDK_INT >= 11) 
			datePickerDialog.getDatePicker().setMinDate(currentDate.getTimeInMillis());
		datePickerDialog.show();
	}

	/**
	 * If the countries have not loaded yet, shows a please-wait error instead. The picker is built
	 * once and reused. Each time it opens, the adaptor gets the current list and the country named
	 * in tvCountry is preselected. Its Close and Done buttons go to this class's onClick, and list
	 * taps go to onItemClick.
	 */
	private void showCoutrySelectonDialog() {
		try {
			if(countrisStringArrayList==null||countrisStringArrayList.size()==0){
				new DialogCommonError(getContext(),
						getContext().getResources().getString(R.string.please_wait_countries)).show();
			}else{
				if(dialogCountries==null){
					dialogCountries= new Dialog(getContext(), R.style.dialog_style_animation);
					dialogCountries.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialogCountries.setContentView(R.layout.layout_countries_popup);
					countriesListAdaptor = new AdaptorCountriesPopupListview(getContext());

					countriesListView=	dialogCountries.findViewById(R.id.listview_countries);
					countriesListView.setAdapter(countriesListAdaptor);

					dialogCountriesCloseImageView= dialogCountries.findViewById(R.id.btn_cancal);
					dialogCountriesCloseImageView.setOnClickListener(this);


					dialogCountriesDoneButton= dialogCountries.findViewById(R.id.btn_done);
					dialogCountriesDoneButton.setOnClickListener(this);
					countriesListView.setOnItemClickListener(this);
				}
				countriesListAdaptor.setCountriesArray(countrisStringArrayList);
				setSelectedCountry();
				dialogCountries.show();
			}
		} catch (Exception ignored) {

		}

	}

	/**
	 * Opens the adults picker with the field's current text as the preselected value, then writes
	 * the choice back and clears the field's error mark.
	 */
	private void showNoOfGuestsAuditsSelection() {
		new DialogItemSelection(context, context.getResources()
				.getString(R.string.no_of_guest_adults_text_title), context
				.getResources().getStringArray(R.array.no_guests_audits_array),tvNoOfGuestAdults.getText().toString(),
				new DialogItemSelection.OnDoneClickListner() {

			@Override
			public void onDoneClicked(String selectedString, View view) {
				try {
					tvNoOfGuestAdults.setText(selectedString);
					tvNoOfGuestAdults.setSelected(false);
				} catch (Exception ignored) {
				}
			}
		}).show();
	}
	/**
	 * Opens the guest rooms picker, preselected with the current text, and writes the choice into
	 * tvNoOfguestRooms.
	 */
	private void showNoOfGuestsSelection() {
		new DialogItemSelection(context, context.getResources()
				.getString(R.string.guest_rooms), context
				.getResources().getStringArray(R.array.no_guests_rooms_array),tvNoOfguestRooms.getText().toString(),
				new DialogItemSelection.OnDoneClickListner() {

			@Override
			public void onDoneClicked(String selectedString, View view) {
				try {
					tvNoOfguestRooms.setText(selectedString);
				} catch (Exception ignored) {
				}
			}
		}).show();
	}

	/**
	 * Besides setting the children count and clearing its error mark, it rebuilds the age rows to
	 * match the new count through setChildrenAgesViews.
	 */
	private void showNoOfGusetsChildrenSelection() {
		new DialogItemSelection(context, context.getResources()
				.getString(R.string.no_of_guest_children_text_title), context
				.getResources().getStringArray(R.array.no_guests_childerns_array),tvNoOfguestChildren.getText().toString(),
				new DialogItemSelection.OnDoneClickListner() {

			@Override
			public void onDoneClicked(String selectedString, View view) {
				try {
					tvNoOfguestChildren.setText(selectedString);
					tvNoOfguestChildren.setSelected(false);
					setChildrenAgesViews(selectedString);
				} catch (Exception ignored) {
				}
			}
		}).show();
	}

	/**
	 * Opens the rooms picker, preselected with the current text, and writes the choice back into
	 * tvNoOfRoom.
	 */
	private void showNoOfRoomsSelection() {
		new DialogItemSelection(context, context.getResources()
				.getString(R.string.no_of_room_text_title), context
				.getResources().getStringArray(R.array.no_of_rooms_array), tvNoOfRoom.getText().toString(),
				new DialogItemSelection.OnDoneClickListner() {

			@Override
			public void onDoneClicked(String selectedString, View view) {
				try {
					tvNoOfRoom.setText(selectedString);
				} catch (Exception ignored) {
				}
			}
		}).show();
	}

	/**
	 * Opens the salutation picker and writes the choice back. submitForm later strips dots from it
	 * before posting.
	 */
	private void showSalutionsPopup() {
		new DialogItemSelection(context, context.getResources()
				.getString(R.string.salutions_text_title), context
				.getResources().getStringArray(R.array.salutation_array),tvSalutions.getText().toString(), 
				new DialogItemSelection.OnDoneClickListner() {

			@Override
			public void onDoneClicked(String selectedString, View view) {
				try {
					tvSalutions.setText(selectedString.toString());
				} catch (Exception ignored) {
				}
			}
		}).show();
	}

	/**
	 * First clears the error marks left on some fields by the last attempt. Then, when a
	 * connection exists, it checks every required field without stopping at the first empty one,
	 * so all missing fields are marked at once.
	 */
	private void submitForm() {
		try {
			etFname.setSelected(false);
			etLname.setSelected(false);
			etMobile.setSelected(false);
			etEmail.setSelected(false);
			tvHotalCheckin.setSelected(false);
			tvHotalCheckout.setSelected(false);
			tvNoOfRoom.setSelected(false);
			boolean pass=true;
			// Without a connection nothing is checked; only the connection-down error is shown.
			if (ConnectionDetector.checkInternetConnection(context)) {
				if (etFname.getText().toString().trim().equals("")) {
					pass=false;
					etFname.setSelected(true);
				}
				if (etLname.getText().toString().trim().equals("")) {
					pass=false;
					etLname.setSelected(true);
				}
				if (etMobile.getText().toString().trim().equals("")) {
					pass=false;
					etMobile.setSelected(true);
				}
				if (etEmail.getText().toString().trim().equals("")) {
					pass=false;
					etEmail.setSelected(true);
				}
				if (tvHotalCheckin.getText().toString().trim().equals("")) {
					pass=false;
					tvHotalCheckin.setSelected(true);
				}
				if (tvHotalCheckout.getText().toString().trim().equals("")) {
					pass=false;
					tvHotalCheckout.setSelected(true);
				}

				if (tvNoOfRoom.getText().toString().trim().equals("")) {
					pass=false;
					tvNoOfRoom.setSelected(true);
				}

				if (tvNoOfGuestAdults.getText().toString().trim().equals("")) {
					pass=false;
					tvNoOfGuestAdults.setSelected(true);
				}
				if (tvNoOfguestChildren.getText().toString().trim().equals("")) {
					pass=false;
					tvNoOfguestChildren.setSelected(true);
				}
				List<String> childAgesList=null;
				// Ages are needed only when the children count is not "0". If any child row has no
				// age chosen, getChildsAges returns fewer entries. The form fails here when the list
				// is empty or shorter than the number of child rows.
				if (!tvNoOfguestChildren.getText().toString().trim().equals("0")) {
					childAgesList=getChildsAges();
					if (childAgesList==null||childAgesList.size()==0||childAgesList.size()<llAgesContainer.getChildCount()) {
						pass=false;
					}
				}

				// Checks run in a fixed order: missing fields first, then the date order, and only
				// then is the request sent.
				if (!pass) {
					new DialogCommonError(context,
							context.getResources()
							.getString(
									R.string.please_fill_required_fields)).show();
				}else if (!compairDates()) {
					new DialogCommonError(context,
							context.getResources()
									.getString(
											R.string.check_out_date_greater)).show();
					tvHotalCheckout.setSelected(true);
				}else{
					// The submit button turns dark blue once the form passes all checks and the
					// request is about to be sent.
					btnSubmit.setBackgroundColor(context.getResources().getColor(com.engagement.R.color.color_blue_dark));
					AppFlyerAnalyticHandler.trackEvent(context,"booking_form_submit");
					try {
						// Values are the trimmed field texts. The salutation has its dots removed,
						// so "Mr." is posted as "Mr".
						Map<String, String> bookingParams = new HashMap<>();
						bookingParams.put("salutation", tvSalutions
								.getText().toString().trim().replace(".", ""));
						bookingParams.put("first_name", etFname.getText().toString().trim());
						bookingParams.put("family_name", etLname
								.getText().toString().trim());

						bookingParams.put("email", etEmail.getText().toString().trim());
						bookingParams.put("mobile", etMobile
								.getText().toString().trim());
						bookingParams.put("city", etCity.getText().toString().trim());
						// The country is posted as the chosen country's display name from
						// getUserCountryCode.
						bookingParams.put("country", getUserCountryCode());
						// The merchant id is sent only when a merchant was passed in. If the outlet
						// is null, the exception is caught by the surrounding try and nothing is sent.
						if (currentMarchentSelected != null) {
							bookingParams.put("merchant_id", currentMarchentSelected.getId()+"");
						}
						bookingParams.put("outlet_id", currentOutlet.getId()+"");

						//		Check in date (dd/mm/yyyy)

						bookingParams.put("check_in_date",getCheckInDate());

						//		Check out date (dd/mm/yyyy)
						bookingParams.put("check_out_date",getCheckOutDate());

						//		Total number of rooms

						bookingParams.put("number_of_rooms",tvNoOfRoom.getText().toString().trim());

						//		Total number of guests audults
						bookingParams.put("number_of_guests",tvNoOfGuestAdults.getText().toString().trim());

						//		Total number of guests childern
						bookingParams.put("number_of_children",tvNoOfguestChildren.getText().toString().trim());
						bookingParams.put("additional_details",

								etRequestDetail.getText().toString()
								.trim());
						// Child ages go out under indexed keys. For example, two children with
						// ages "<1" and "5" give children_ages[0]="<1" and children_ages[1]="5".
						if (childAgesList!=null) {
							for (int chlIndx = 0; chlIndx < childAgesList.size(); chlIndx++) {
								bookingParams.put("children_ages["+chlIndx+"]"
										,childAgesList.get(chlIndx));
							}
						}

						// The request manager adds its shared post parameters, including the
						// system language, to the same map before the POST is made.
						ApisRequestManager.setApiCommonPostParmsWithSystmLanguage(context, bookingParams);
						EntertainerRequestManager.volleyPostStringRequestWithTag(context, THREAD_ID_BOOKING, Request.Method.POST,
								WebservicesLinks.getBookingRequestUrl(), bookingParams,  true, new VolleyRequestListener() {

									// The progress dialog is created on the first request and
									// reused by later ones.
									@Override
									public void requestStarted() {
										super.requestStarted();
										if (progressDialog!=null) {
											progressDialog.show();
										}else{
											progressDialog=new ProgressDialogCustom(context);
											progressDialog.show();
										}
									}

									@Override
									public void requestCompleted(String responce, Object tag) {
										super.requestCompleted(responce, tag);
										if (progressDialog!=null) {
											progressDialog.dismiss();
										}

										if (currentMarchentSelected!=null){
											AnalyticsEventJsonHandler.logEvent(context, "BookingForm", "Successfully Sent",
													"{\"merchant_id\":\""+currentMarchentSelected.getId()+"" + "\"}", false,analyticsCategoryCode, currentMarchentSelected.getCategoriesAnalytics());
										}

										BookingRequestDialog.this.dismiss();
										if (responce!=null&&responce!=null) {
											GsonBuilder builder = new GsonBuilder();
											Gson gson = builder.create();
											HotelBookingRequestResponse modelBookingResponce= gson.fromJson(responce, HotelBookingRequestResponse.class);
											if (modelBookingResponce!=null) {
												if (modelBookingResponce.isSuccess()&&modelBookingResponce.getMessage().equalsIgnoreCase("success")) {
													if (modelBookingResponce.getData().isIsEnquirySaved()) {
														new DialogCommonSuccess(context,modelBookingResponce.getData().getMessage(), "").show();
													}else{
														new DialogCommonError(context,modelBookingResponce.getData().getMessage().toString()).show();
													}
												}else{
													new DialogCommonError(context,modelBookingResponce.getMessage().toString()).show();
												}
											}
										}
									}

									// On an error response the form stays open, so the user can
									// try again. The server's message is shown only when the
									// response says it failed.
									@Override
									public void requestEndedWithErrorResponce(
											ModelErrorResponce volleyError) {
										if (progressDialog!=null) {
											progressDialog.dismiss();
										}
										try {
											if (volleyError!=null) {
												if (!volleyError.getSuccess()) {
													new DialogCommonError(BookingRequestDialog.this.getContext(), volleyError.getMessage()).showCommonDialog();

												}

											}

										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				new DialogCommonError(context,
						context.getResources().getString(
								R.string.connection_down)).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cancel hides the keyboard, logs "Close" when there is a merchant, and cancels the dialog.
	 * Close in the country picker resets the chosen index to the stored country; Done writes the
	 * chosen country's name into tvCountry. Submit logs its analytics before any checks, so taps
	 * that fail the checks are counted too.
	 */
	@Override
	public void onClick(View v) {
		if (v == tvCancel) {
			try {
				InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(etFname.getWindowToken(),0);
			} catch (Exception e) {
				e.getStackTrace();
			}
			if (currentMarchentSelected!=null){
				AnalyticsEventJsonHandler.logEvent(context, "BookingForm", "Close",
						"{\"merchant_id\":\""+currentMarchentSelected.getId()+"" + "\"}", false,analyticsCategoryCode, currentMarchentSelected.getCategoriesAnalytics());
			}
			cancel();
		}else if (v==tvCountry) {
			showCoutrySelectonDialog();
		}else if (v == dialogCountriesCloseImageView) {
			selectedCountryPostion = getLastSelectedCountry();
			dialogCountries.dismiss();
		}else if(v==dialogCountriesDoneButton){
			dialogCountries.dismiss();
			try {
				tvCountry.setText(countrisStringArrayList.get(selectedCountryPostion).getName());
			} catch (Exception e) {
			}
		}
		else if (v == tvHotalCheckin) {
			showCheckinDialog();
		}else if (v == tvHotalCheckout) {
			showCheckOutDialog();
		}else if (v==tvNoOfRoom) {
			showNoOfRoomsSelection();
		}else if (v == tvNoOfGuestAdults) {
			showNoOfGuestsAuditsSelection();
		}else if(v==tvNoOfguestRooms){
			showNoOfGuestsSelection();
		}else if(v==tvNoOfguestChildren){
			showNoOfGusetsChildrenSelection();
		}else if (v == tvSalutions) {
			showSalutionsPopup();
		}else if (v == tvCall) {
			showCallDialog();
		}else if (v == btnSubmit) {
			if (currentMarchentSelected!=null){
				AnalyticsEventJsonHandler.logEvent(context, "BookingForm", "submit",
						"{\"merchant_id\":\""+currentMarchentSelected.getId()+"" + "\"}", false,analyticsCategoryCode, currentMarchentSelected.getCategoriesAnalytics());
			}
			if (currentMarchentSelected !=null && currentMarchentSelected.getCategory() != null && currentMarchentSelected.getName() != null) {
				GTMController.pushOpenScreenEvent(LoginUserInfo.getUserLocationName(context)+" - "  +currentMarchentSelected.getCategory() + " - "+currentMarchentSelected.getName() + " - travel_booking_form","booking_form_submit");
			}
			submitForm();
		}
	}

	/**
	 * Returning false leaves every key, back included, to the default dialog handling.
	 */
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return false;
	}
	
	/**
	 * Runs on the handler's thread after the country search. It writes the user's country name,
	 * the outlet's country name and the outlet's neighbourhood as the hotel city, refreshes the
	 * picker's list if it exists, and reselects the country. An exception stops the remaining
	 * steps, for example when no country matched and the index is still -1. Returning true marks
	 * the message as handled.
	 */
	class HandlerCountryUpdate implements Handler.Callback {
		@Override
		public boolean handleMessage(Message msg) {
			try {
				tvCountry.setText(countrisStringArrayList.get(selectedCountryPostion).getName());
				if(hotalCountryName!=null){
					etHotalCountry.setText(hotalCountryName);
				}
				if (currentOutlet!=null) {
					etHotalCity.setText(currentOutlet.getNeighborhood());
				}
				if (countriesListAdaptor!=null) {
					countriesListAdaptor.setCountriesArray(countrisStringArrayList);
				}
				setSelectedCountry();
			} catch (Exception ignored) {
			}
			return true;
		}
	}
	
	/**
	 * Only records the tapped index and marks it in the adaptor. tvCountry changes only when Done
	 * is pressed.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent==countriesListView) {
			selectedCountryPostion=position;
			if (countriesListAdaptor!=null) {
				countriesListAdaptor.setSelectedCountry(position);
			}
		}
	}

	/**
	 * Parses the count, and text that is not a number throws, so nothing changes. Rows are added
	 * or removed at the end, so existing rows keep their chosen ages. Going from 3 to 5 adds rows
	 * numbered 4 and 5, and going from 5 to 2 removes the last three. A count of zero also hides
	 * the prompt text above the rows.
	 */
	protected void setChildrenAgesViews(String selectedString) {
		try {
			Integer noOfChildren=Integer.valueOf(selectedString);
			if (noOfChildren==0) {
				llAgesContainer.removeAllViews();
				tvSpicfyText.setVisibility(View.GONE);
			}else{
				tvSpicfyText.setVisibility(View.VISIBLE);
			}
			if (layoutInflator==null) {
				layoutInflator=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}
			// The age choices are rebuilt on every call: "<1" followed by "1" to "17", 18 entries
			// in all.
			ageStringAray=new String[18];
			ageStringAray[0]="<1";
			for (int i = 1; i < ageStringAray.length; i++) {
				ageStringAray[i]=""+i;
			}
			String childString=context.getResources().getString(R.string.child_no);
			int lastChild=llAgesContainer.getChildCount();
			// A positive difference means rows to add, a negative one means rows to remove. Zero
			// leaves the rows as they are, since abs(0) runs the removal loop no times.
			int removeOrAddNo=noOfChildren-lastChild;

			if (removeOrAddNo>0) {
				for (int i = 0; i < removeOrAddNo; i++) {
					View childView=layoutInflator.inflate(R.layout.layout_item_child_age, llAgesContainer, false);
					((TextView)childView.findViewById(R.id.tv_age_child_title)).setText(String.format(childString, (lastChild+i+1)));
					TextView textViewAge=childView.findViewById(R.id.tv_child);
					// the tag keeps the id of the age view, read back in getChildsAges
					childView.setTag(textViewAge.getId());
					textViewAge.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Passes the tapped view into the picker, so the callback writes the
							// chosen age into that exact row.
							new DialogItemSelection(context, context.getResources()
									.getString(R.string.select_child_again), ageStringAray,v,((TextView)v).getText().toString(), 
									new DialogItemSelection.OnDoneClickListner() {

								@Override
								public void onDoneClicked(String selectedString,View view) {
									try {
										((TextView) view).setText(selectedString);
										view.setSelected(false);
									} catch (Exception ignored) {
									}						
								}
							}).show();
						}
					});
					llAgesContainer.addView(childView);
				}
			}else{
				removeOrAddNo=Math.abs(removeOrAddNo);
				for (int i = 0; i < removeOrAddNo; i++) {
					// Always removes the last child, so the rows that remain keep their numbering
					// from 1 upward.
					llAgesContainer.removeViewAt(llAgesContainer.getChildCount()-1);
				}
			}
		} catch (Exception ignored) {
		}
	}
}
