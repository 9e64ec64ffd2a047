/*
 * Hosts the logged-in home: a bar of five tabs where home and offers share one fragment container,
 * and favourites, profile and More are separate views toggled by setCurrentSelectedTab. Screens
 * opened from the home are added to that container through the OnInteractionHomeActivityListener
 * methods and popped from its back stack. Choosing home, opening offers or changing location
 * clears that stack. Pushes and app links arrive from the starting intent, onNewIntent or a local
 * broadcast; they go to ControllerHomeActivity or open product screens. The controller exists only
 * for a logged-in user, so onResume, onPause and onDestroy check it for null.
 */
package com.zalmefen.connect.homecontrolers;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalmefen.acgreatentertainer.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zalmefen.connect.adaptors.AdaptorMyProductsExpandable;
import com.zalmefen.connect.adaptors.FavouritesPagerAdaptor;
import com.zalmefen.connect.analyticshandlers.AnalyticsEventHandler;
import com.zalmefen.connect.appboy.AppBoyController;
import com.zalmefen.connect.adaptors.MyProfilePagerAdaptor;
import com.zalmefen.connect.common.BuildVariantsConstants;
import com.zalmefen.connect.common.CategoriesController;
import com.zalmefen.connect.common.EntertainerConstants;
import com.zalmefen.connect.common.EntertainerStaticMethods;
import com.zalmefen.connect.common.ImageSelectorProcessor;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.comunicationutils.ApisRequestManager;
import com.zalmefen.connect.comunicationutils.VolleyRequestListener;
import com.zalmefen.connect.dialoges.DialogAskQuestionsExplanation;
import com.zalmefen.connect.dialoges.DialogChangePrefix;
import com.zalmefen.connect.dialoges.DialogItemSelection;
import com.zalmefen.connect.dialoges.RestPinDialog;
import com.zalmefen.connect.dialoges.WebViewDialogForCookies;
import com.zalmefen.connect.interfaces.OnInteractionHomeActivityListener;
import com.zalmefen.connect.models.ModelMyProductsResponse;
import com.zalmefen.connect.models.ModelPlayerResponce;
import com.zalmefen.connect.offerstabs.FragmentContainerOffersTab;
import com.zalmefen.connect.productssection.FragmentProductDetailContainer;
import com.zalmefen.connect.productssection.FragmentProductsContainer;
import com.zalmefen.connect.searchs.ActivityOutletsSearch;
import com.zalmefen.connect.userprofile.ProfileFriendFragment;
import com.zalmefen.connect.userprofile.ProfileSavingsFragment;
import com.zalmefen.connect.userprofile.ProfileSmilesFragment;
import com.zalmefen.connect.utils.AppSettingsPreference;
import com.zalmefen.connect.utils.InternetConnectionListener;
import com.zalmefen.connect.utils.ThreadCheckConfiguration;
import com.zalmefen.connect.wlutils.WLAppConfigurations;
import com.zalmefen.connect.wlutils.WLCompanyConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's home after log in (and the screen that pushes open): a tab bar over the tabs' screens,
 * the home tab first, and the "More" tab with the help pages. ControllerHomeActivity does its
 * non-UI work: device location, Firebase token, the help dialogs and the tutorial.
 */
public class HomeFragmentActivity extends AppCompatActivity implements OnInteractionHomeActivityListener,
        InternetConnectionListener.OnInternetConnectionListener {

    /**
     * Fragment tags, also used as back-stack names, so getExistingFragment can find the home
     * fragment again.
     */
    private static final String TAG_HOME = "home", TAG_OFFERS = "offers_tab", TAG_PRODUCTS = "products", TAG_PRODUCT_DETAIL = "product_detail";
    /**
     * Indexes into tabs in the order the array is built in onCreate; the click handler and
     * setCurrentSelectedTab rely on that match.
     */
    private static final int TAB_HOME = 0, TAB_OFFERS = 1, TAB_FAVOURITES = 2, TAB_PROFILE = 3, TAB_MORE = 4;

    private ControllerHomeActivity controllerHomeActivity;
    private View llBottomTabs;
    private View svMore;
    private View llFavourites;
    private View llProfile;
    private FavouritesPagerAdaptor favouritesPagerAdaptor;
    /**
     * Last position passed to setCurrentSelectedTab; the back-stack listener reads it to decide
     * whether to light the home tab.
     */
    private int selectedTab;
    private View[] tabs;
    /**
     * The location the open screens were built for; onLocationChange compares with it so that only
     * a real change clears the stack.
     */
    private String shownLocationId;
    private ImageSelectorProcessor imageSelectorProcessor;
    /**
     * A push that arrives while the app is in front: FirebaseMessagingService broadcasts it here. The
     * home listens while it exists, also under another screen, and shows it when the user is back.
     */
    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // withPushMessage first copies the push's msg into the message extra that the
            // controller reads.
            controllerHomeActivity.showNotificationMessage(withPushMessage(intent));
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a logged-in user the landing screen starts instead.
        if (!EntertainerStaticMethods.isUserLogin(this)) {
            // Finishing before setContentView leaves controllerHomeActivity null, which is why the
            // lifecycle hooks below check it.
            finish();
            return;
        }
        setContentView(R.layout.activity_home);
        controllerHomeActivity = new ControllerHomeActivity(this);
        shownLocationId = LoginUserInfo.getUserLocationID(this);
        llBottomTabs = findViewById(R.id.ll_bottom_tabs);
        svMore = findViewById(R.id.sv_more);
        llFavourites = findViewById(R.id.ll_favourites);
        llProfile = findViewById(R.id.ll_profile);
        tabs = new View[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_offers), findViewById(R.id.tv_tab_favourites),
                findViewById(R.id.tv_tab_profile), findViewById(R.id.tv_tab_more)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so that each listener keeps its own index.
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Offers reopen fresh above the home, home clears the stack, favourites and
                    // profile load their content, and More only switches views.
                    if (position == TAB_OFFERS) {
                        addOfferTabFragment();
                    } else if (position == TAB_HOME) {
                        popFragmentAndAll();
                    } else if (position == TAB_FAVOURITES) {
                        showFavourites();
                    } else if (position == TAB_PROFILE) {
                        showProfile();
                    } else {
                        setCurrentSelectedTab(position);
                    }
                }
            });
        }
        setUpMoreItems();
        findViewById(R.id.tv_profile_my_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controllerHomeActivity.showMyInfo();
            }
        });
        // The profile's picture, from the gallery or the camera: it shows once picked.
        imageSelectorProcessor = new ImageSelectorProcessor(this);
        imageSelectorProcessor.setOnImageProcessDoneListner(new ImageSelectorProcessor.OnImageProcessDone() {
            @Override
            public void onImageProcessDone(byte[] imageData, Bitmap bitmap) {
                ((ImageView) findViewById(R.id.iv_profile_picture)).setImageBitmap(bitmap);
            }
        });
        findViewById(R.id.iv_profile_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelectorProcessor.showGetImageDialog();
            }
        });
        // The app's PIN, created or reset with two matching entries.
        findViewById(R.id.tv_profile_pin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RestPinDialog pinDialog = new RestPinDialog(HomeFragmentActivity.this, false);
                pinDialog.setOnPinCreateListener(new RestPinDialog.OnPinCreatedListener() {
                    @Override
                    public void onPinCreated() {
                        // Once a PIN exists, the item's label changes from create to reset.
                        showPinItem();
                    }
                });
                pinDialog.show();
            }
        });
        // Back from the offers (or any screen over the home) lights the home tab again.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Only an emptied stack while the offers tab is lit goes back to home; the other
                // tabs keep their highlight.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0 && selectedTab == TAB_OFFERS) {
                    setCurrentSelectedTab(TAB_HOME);
                }
            }
        });

        // On a restore the fragment manager brings the home fragment back by itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_home_container, FragmentHome.newInstance(), TAG_HOME)
                    .commit();
        }
        setCurrentSelectedTab(TAB_HOME);

        // Starts on its own thread with no callback; nothing here waits for it.
        new ThreadCheckConfiguration(this, null).start();
        // The sessions of earlier runs are uploaded, and the engagement service gets the user's data.
        AnalyticsEventHandler.syncEvents(false);
        AppBoyController.appBoySynceData();
        // Connection changes come back through onConnectionChanged, which passes them to the home
        // fragment.
        InternetConnectionListener.addInternetReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, new IntentFilter(WLCompanyConstants.BROADCAST_ENTITY_MESSAGE));
        controllerHomeActivity.checkFireBaseToken();
        controllerHomeActivity.checkLocationPermission();
        // A push that launched the activity is read from the starting intent; later ones arrive
        // through onNewIntent or pushReceiver.
        controllerHomeActivity.showNotificationMessage(withPushMessage(getIntent()));
        openProductLink(getIntent().getData());
    }

    /**
     * The app's product links: the products on sale, a product (product_id), or a product's
     * checkout, which opens its buy page.
     */
    private void openProductLink(Uri link) {
        // Links with no scheme, or another scheme, are ignored, and so is the tab reset below.
        if (link == null || !getString(R.string.app_scheme).equals(link.getScheme())) {
            return;
        }
        if (getString(R.string.productslist_deeplink).equals(link.getHost())) {
            // The product list replaces whatever stack is open, so back returns straight to the
            // home.
            popAllFragment();
            addFragment(FragmentProductsContainer.newInstance(), TAG_PRODUCTS, true);
        } else if (getString(R.string.productdetail_deeplink).equals(link.getHost()) && link.getQueryParameter("product_id") != null) {
            addFragment(FragmentProductDetailContainer.newInstance(link.getQueryParameter("product_id")), TAG_PRODUCT_DETAIL, true);
        } else {
            // A null result means the link is not a checkout link, and nothing opens.
            String buyPageUrl = controllerHomeActivity.checkProductDeepLink(link);
            if (buyPageUrl != null) {
                WebViewDialogForCookies buyPage = new WebViewDialogForCookies(this);
                buyPage.loadPage(buyPageUrl);
                buyPage.show();
            }
        }
        // Any link with the app's scheme lights the home tab, even when no branch opened a screen.
        setCurrentSelectedTab(TAB_HOME);
    }

    private void setUpMoreItems() {
        View.OnClickListener moreItemListener = new View.OnClickListener() {
            @Override
            public void onClick(View item) {
                int id = item.getId();
                if (id == R.id.tv_more_help) {
                    controllerHomeActivity.showFaq();
                } else if (id == R.id.tv_more_instructions) {
                    controllerHomeActivity.openInstructions();
                } else if (id == R.id.tv_more_rules_of_use) {
                    controllerHomeActivity.showRulOfuse();
                } else if (id == R.id.tv_more_eula) {
                    controllerHomeActivity.showEula();
                } else if (id == R.id.tv_more_vip_key) {
                    controllerHomeActivity.showVipKeyScreen("");
                } else if (id == R.id.tv_more_wallet) {
                    controllerHomeActivity.openWallet();
                } else if (id == R.id.tv_more_purchase_history) {
                    controllerHomeActivity.showPurchaseHistory();
                } else if (id == R.id.tv_more_my_products) {
                    showMyProducts();
                } else if (id == R.id.tv_more_invite) {
                    ((FragmentHome) getExistingFragment(TAG_HOME)).showInviteReferShareDialog();
                } else if (id == R.id.tv_more_change_prefix) {
                    new DialogChangePrefix(HomeFragmentActivity.this).show();
                } else if (id == R.id.tv_more_rate) {
                    controllerHomeActivity.rateApp();
                } else if (id == R.id.tv_more_logout) {
                    logOut();
                }
            }
        };
        // Only the ids in this list get the shared listener; an item left out cannot be clicked.
        for (int id : new int[]{R.id.tv_more_help, R.id.tv_more_instructions, R.id.tv_more_rules_of_use,
                R.id.tv_more_eula, R.id.tv_more_vip_key, R.id.tv_more_wallet, R.id.tv_more_purchase_history, R.id.tv_more_my_products,
                R.id.tv_more_invite, R.id.tv_more_change_prefix, R.id.tv_more_rate, R.id.tv_more_logout}) {
            findViewById(id).setOnClickListener(moreItemListener);
        }
        // These two items are only ever made visible here. With a flag off, the item keeps the
        // layout's visibility.
        if (WLAppConfigurations.IS_INVITE_ENABLED) {
            findViewById(R.id.tv_more_invite).setVisibility(View.VISIBLE);
        }
        if (BuildVariantsConstants.IS_PREFIX_CHANGE_ENABLED) {
            findViewById(R.id.tv_more_change_prefix).setVisibility(View.VISIBLE);
        }
    }

    /**
     * My products (/user/{uid}/products), a group for each city; a group opens to its products
     * with their validity. A user who owns none is told so.
     */
    private void showMyProducts() {
        final Dialog dialog = new Dialog(this, R.style.dialog_style_simple);
        dialog.setContentView(R.layout.layout_dialog_my_products);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final ExpandableListView list = dialog.findViewById(R.id.elv_my_products);
        final AdaptorMyProductsExpandable adaptor = new AdaptorMyProductsExpandable(this);
        list.setAdapter(adaptor);
        // An open group's card is selected (the adaptor shows its minus).
        list.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // The adaptor reads 1 as open and 0 as closed; notifyDataSetChanged redraws the
                // group row with its new sign.
                adaptor.getData().get(groupPosition).setIsSelected(1);
                adaptor.notifyDataSetChanged();
            }
        });
        list.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                adaptor.getData().get(groupPosition).setIsSelected(0);
                adaptor.notifyDataSetChanged();
            }
        });
        ApisRequestManager.getMyProducts(new VolleyRequestListener() {
            @Override
            public void requestCompleted(Object response) {
                dialog.findViewById(R.id.pb_my_products).setVisibility(View.GONE);
                // The empty view is attached only when the answer arrives, so the no-products text
                // does not show during loading.
                list.setEmptyView(dialog.findViewById(R.id.tv_no_products));
                // Another response type, or one without data, leaves the adaptor empty, and the
                // empty view shows.
                if (response instanceof ModelMyProductsResponse && ((ModelMyProductsResponse) response).getData() != null) {
                    adaptor.setData(((ModelMyProductsResponse) response).getData().getProducts());
                }
            }

            @Override
            public void requestEndedWithError(VolleyError error) {
                // On error only the spinner hides. No empty view is attached, so the dialog stays
                // blank.
                dialog.findViewById(R.id.pb_my_products).setVisibility(View.GONE);
            }
        });
        dialog.show();
    }

    /**
     * The profile's PIN item reads as the PIN dialog's title does: create while there is none
     * (no PIN, or "0"), else reset.
     */
    private void showPinItem() {
        String pin = LoginUserInfo.getLoginUserPin(this);
        ((TextView) findViewById(R.id.tv_profile_pin)).setText(pin != null && !pin.equals("0") ? R.string.reset_pin : R.string.create_pin);
    }

    /**
     * The favourites tab: the favourite merchants, read again each time it shows, and the pings
     * where they are on.
     */
    private void showFavourites() {
        // The pager is built on the first visit only; later visits just ask the adaptor to refresh
        // its pages.
        if (favouritesPagerAdaptor == null) {
            List<String> pages = new ArrayList<>();
            pages.add(getString(R.string.favourites));
            if (WLAppConfigurations.IS_PING_OPTION_ENABLED) {
                pages.add(getString(R.string.pings));
            }
            favouritesPagerAdaptor = new FavouritesPagerAdaptor(getSupportFragmentManager(), pages);
            ViewPager pager = findViewById(R.id.pager_favourites);
            pager.setAdapter(favouritesPagerAdaptor);
            TabLayout tabLayout = findViewById(R.id.tablayout_favourites);
            tabLayout.setupWithViewPager(pager);
            // The tab strip shows only with more than one page, which happens only when pings are
            // on.
            tabLayout.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
        } else {
            favouritesPagerAdaptor.notifyDataChange();
        }
        setCurrentSelectedTab(TAB_FAVOURITES);
    }

    /**
     * The profile tab: the player info from /get_user/profile, asked again each time the tab
     * shows so that new redemptions count, then the profile's pages (savings; smiles and friends
     * where they are on).
     */
    private void showProfile() {
        // The tab switches first, so the stored name shows at once while the player info loads.
        setCurrentSelectedTab(TAB_PROFILE);
        showPinItem();
        ((TextView) findViewById(R.id.tv_profile_name)).setText(String.format("%s %s",
                LoginUserInfo.getFirstName(this), LoginUserInfo.getLastName(this)).trim());
        ApisRequestManager.hitLoadPlayerInfoApi(new VolleyRequestListener() {
            @Override
            public void requestCompleted(Object response) {
                // Nothing happens if the user has left or the answer is not the player model.
                if (isFinishing() || !(response instanceof ModelPlayerResponce)) {
                    return;
                }
                ModelPlayerResponce playerResponce = (ModelPlayerResponce) response;
                if (playerResponce.getData() != null && playerResponce.getData().getFirstName() != null) {
                    ((TextView) findViewById(R.id.tv_profile_name)).setText(String.format("%s %s",
                            playerResponce.getData().getFirstName(), playerResponce.getData().getLastName()).trim());
                }
                // pages and titles grow in step, so tab i gets title i.
                List<Class> pages = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                pages.add(ProfileSavingsFragment.class);
                titles.add(getString(R.string.profile_savings));
                if (WLAppConfigurations.IS_SMILE_ENABLED) {
                    pages.add(ProfileSmilesFragment.class);
                    titles.add(getString(R.string.profile_smiles));
                }
                if (WLAppConfigurations.IS_FRIEND_SECTION_ENABLED) {
                    pages.add(ProfileFriendFragment.class);
                    titles.add(getString(R.string.profile_friends));
                }
                ViewPager pager = findViewById(R.id.pager_profile);
                pager.setAdapter(new MyProfilePagerAdaptor(getSupportFragmentManager(), pages, playerResponce));
                TabLayout tabLayout = findViewById(R.id.tablayout_profile);
                tabLayout.setupWithViewPager(pager);
                for (int i = 0; i < titles.size(); i++) {
                    // The titles are set after setupWithViewPager, which creates one tab per page.
                    tabLayout.getTabAt(i).setText(titles.get(i));
                }
                tabLayout.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
                // Integer.valueOf(0).equals treats null as answered, so only an explicit 0 starts
                // the quiz.
                if (playerResponce.getData() != null && Integer.valueOf(0).equals(playerResponce.getData().getIsQuestionsAnswered())) {
                    askQuizQuestions();
                }
            }
        });
    }

    /**
     * A player who has not answered the quiz is welcomed to it, then asked its questions one by
     * one; each chosen option goes to /player/answers.
     */
    private void askQuizQuestions() {
        new DialogAskQuestionsExplanation(this, new DialogAskQuestionsExplanation.OnDialogClickListener() {
            @Override
            public void onOpenLocationClick() {
                // With a null error listener, a failed fetch just never opens the questions.
                ApisRequestManager.hitQuizRestApi(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONObject data = response.optJSONObject("data");
                        if (data != null && data.optJSONArray("questions") != null && !isFinishing()) {
                            askQuizQuestion(data.optJSONArray("questions"), 0);
                        }
                    }
                }, null);
            }
        }).show();
    }

    /**
     * Shows the question at index and, once its answer is accepted, calls itself with index + 1.
     * The chain stops when optJSONObject returns null past the end; for example, three questions
     * end at index 3.
     */
    private void askQuizQuestion(final JSONArray questions, final int index) {
        final JSONObject question = questions.optJSONObject(index);
        if (question == null) {
            return;
        }
        final JSONArray options = question.optJSONArray("options");
        // A question without an options array gets an empty choice list.
        final String[] optionTexts = new String[options != null ? options.length() : 0];
        for (int i = 0; i < optionTexts.length; i++) {
            optionTexts[i] = options.optJSONObject(i).optString("text");
        }
        new DialogItemSelection(this, question.optString("question"), optionTexts, "", new DialogItemSelection.OnDoneClickListner() {
            @Override
            public void onDoneClicked(String selectedItem, View viewToReturn) {
                // The option is found by its text, whose position in optionTexts matches its
                // position in options. With duplicate texts, the first match wins.
                int option = Arrays.asList(optionTexts).indexOf(selectedItem);
                try {
                    JSONArray answers = new JSONArray().put(new JSONObject().put("question_id", question.optInt("id"))
                            .put("option_id", options.optJSONObject(option).optInt("id")));
                    // The next question is asked only after the server accepts this answer; with a
                    // null error listener, a failed send ends the quiz there.
                    ApisRequestManager.hitQuizAnswerRestApi(answers.toString(), new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (!isFinishing()) {
                                askQuizQuestion(questions, index + 1);
                            }
                        }
                    }, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).show();
    }

    /**
     * Ends the session on the server, then here: the stored user is cleared and the landing screen
     * starts again.
     */
    private void logOut() {
        // Success and error both end the local session, so the user is signed out here even when
        // the server call fails.
        ApisRequestManager.hitLogoutRequest(this, new VolleyRequestListener() {
            @Override
            public void requestCompleted(String response) {
                endSession();
            }

            @Override
            public void requestEndedWithError(VolleyError error) {
                endSession();
            }
        });
    }

    private void endSession() {
        // Skips the work if the activity is already finishing.
        if (isFinishing()) {
            return;
        }
        EntertainerConstants.logOutUser(this);
        EntertainerConstants.startSkipModeActivity(this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent.
        setIntent(intent);
        controllerHomeActivity.showNotificationMessage(withPushMessage(intent));
        openProductLink(intent.getData());
    }

    /**
     * A push's data (push_notification_data_acgreat, its text in msg) handed on in the message
     * extra that showNotificationMessage reads; a push without text adds none.
     */
    private static Intent withPushMessage(Intent intent) {
        // The extra holds a JSON string; a value that does not parse is logged, and the intent is
        // returned without a message.
        String data = intent.getStringExtra(WLCompanyConstants.PUSH_NOTIFICATION_DATA);
        if (data != null) {
            try {
                JSONObject push = new JSONObject(data);
                if (push.has("msg")) {
                    intent.putExtra("message", push.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The same intent object comes back, changed in place.
        return intent;
    }

    /**
     * The picture picked in the gallery or taken with the camera comes back to the profile's
     * image selector.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null when onCreate stopped early for a logged-out user.
        if (imageSelectorProcessor != null) {
            imageSelectorProcessor.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null when onCreate finished early; in that case the location service and rating check do
        // not start.
        if (controllerHomeActivity != null) {
            controllerHomeActivity.startLocationService();
            EntertainerStaticMethods.checkIfUserRatedApp(this);
        }
    }

    @Override
    protected void onPause() {
        if (controllerHomeActivity != null) {
            controllerHomeActivity.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (controllerHomeActivity != null) {
            // The receivers were registered only when the controller was created, so the same
            // check guards their removal.
            InternetConnectionListener.removeReceiver(this);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
            controllerHomeActivity.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        controllerHomeActivity.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConnectionChanged() {
        // Only the home fragment reacts to connection changes; other screens are left alone.
        Fragment home = getExistingFragment(TAG_HOME);
        if (home instanceof FragmentHome) {
            ((FragmentHome) home).onConnectionChanged();
        }
    }

    @Override
    public void addFragment(@NonNull Fragment fragment, @Nullable Fragment target, @Nullable String tag, boolean addToBackstack) {
        addFragmentWithAnimation(fragment, target, tag, addToBackstack);
    }

    @Override
    public void addFragment(@NonNull Fragment fragment, @Nullable String tag, boolean addToBackstack) {
        addFragmentWithAnimation(fragment, null, tag, addToBackstack);
    }

    @Override
    public void addFragmentWithAnimation(@NonNull Fragment fragment, @Nullable Fragment target, @Nullable String tag,
                                         boolean addToBackstack, @Nullable View... sharedImageView) {
        if (target != null) {
            // Request code 0 links the new fragment to target so that it can report back.
            fragment.setTargetFragment(target, 0);
        }
        // Fragments are added over the container, not swapped in, so the screens below keep their
        // state; the same fade is used for enter, exit, pop enter and pop exit.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out, R.anim.anim_fade_in, R.anim.anim_fade_out)
                .add(R.id.fl_home_container, fragment, tag);
        if (addToBackstack) {
            // The tag doubles as the back-stack entry's name.
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * Shows the tab at position: the home tab's screens, the favourites, the profile or the "More"
     * list.
     */
    @Override
    public void setCurrentSelectedTab(int position) {
        selectedTab = position;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
        svMore.setVisibility(position == TAB_MORE ? View.VISIBLE : View.GONE);
        // The purchase history item follows the flag that FragmentHome stored at the last home
        // load, read again on every tab change.
        findViewById(R.id.tv_more_purchase_history).setVisibility(
                Boolean.TRUE.equals(AppSettingsPreference.getBooleanValueForKey(EntertainerConstants.IS_SHOW_PURCHASE_HISTORY_KEY)) ? View.VISIBLE : View.GONE);
        llFavourites.setVisibility(position == TAB_FAVOURITES ? View.VISIBLE : View.GONE);
        llProfile.setVisibility(position == TAB_PROFILE ? View.VISIBLE : View.GONE);
    }

    @Override
    public Fragment getExistingFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Override
    public void onSetTabsVisibility(int visibility) {
        llBottomTabs.setVisibility(visibility);
    }

    @Override
    public void popFragmentAndAll() {
        popAllFragment();
        setCurrentSelectedTab(TAB_HOME);
    }

    @Override
    public void onHideBottomTabs() {
        onSetTabsVisibility(View.GONE);
    }

    @Override
    public void onShowBottomTabs() {
        onSetTabsVisibility(View.VISIBLE);
    }

    @Override
    public void startSearch(String query) {
        ActivityOutletsSearch.startActivity(this, null, query, null);
    }

    @Override
    public void popFragment() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void popAllFragment() {
        // A null name with INCLUSIVE pops every entry; the home fragment, which was added without
        // a back-stack entry, stays.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void removeFragment(Fragment fragment) {
        // The removal adds no back-stack entry, so pressing back does not restore the fragment.
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }

    @Override
    public void addOfferTabFragment() {
        // Clearing first makes the offers open directly above the home, starting at the first
        // category.
        popAllFragment();
        addFragment(FragmentContainerOffersTab.newInstance(CategoriesController.getFirstCategoryAPIName()), TAG_OFFERS, true);
        setCurrentSelectedTab(TAB_OFFERS);
    }

    /**
     * Closes the offers of one country, back to the screen that opened them.
     */
    @Override
    public void popOfferTabFragment() {
        popFragment();
    }

    /**
     * A new location changes what every tab shows; the home tab has reloaded itself already. A
     * fresh list of locations with the same one chosen leaves the open screens as they are.
     */
    @Override
    public void onLocationChange() {
        String locationId = LoginUserInfo.getUserLocationID(this);
        // TextUtils.equals treats two nulls as equal, so a still-missing location clears nothing.
        if (!TextUtils.equals(locationId, shownLocationId)) {
            shownLocationId = locationId;
            popAllFragment();
        }
    }
}
