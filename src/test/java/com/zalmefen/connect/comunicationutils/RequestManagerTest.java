/*
 * Exercises the app's requests against the test server. The tests cover the configuration thread
 * and the values it stores, an encrypted country request answered in Arabic, the bundled country
 * list ordered by position, and a forbidden answer that logs the user out and starts the landing
 * screen again. The work finishes off the test thread, so each test polls with Program.idleUntil
 * for a stored value, a listener's answer or a started intent.
 */
package com.zalmefen.connect.comunicationutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zalmefen.acgreatentertainer.ActivityLanding;
import com.zalmefen.acgreatentertainer.AppTest;
import com.zalmefen.acgreatentertainer.Program;
import com.zalmefen.connect.common.LoginUserInfo;
import com.zalmefen.connect.models.CountryItemModel;
import com.zalmefen.connect.models.ModelCountriesApiResponce;
import com.zalmefen.connect.utils.AppConfigPreferences;
import com.zalmefen.connect.utils.AppPreferences;
import com.zalmefen.connect.utils.CountriesLoadingController;
import com.zalmefen.connect.utils.ThreadCheckConfiguration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public class RequestManagerTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theConfigurationThreadStoresTheServedConfiguration() throws Exception {
        // The test only observes the thread's effects, through the values it writes to the
        // preference stores.
        new ThreadCheckConfiguration(app, null).start();

        assertTrue(Program.idleUntil(() -> AppPreferences.getValueForKey(app, "key_cart_link") != null));
        // The cart link is the server's own address plus /shop/cart, so it is compared against
        // Program.server().address() rather than a fixed string.
        assertEquals(Program.server().address() + "/shop/cart", AppPreferences.getValueForKey(app, "key_cart_link"));
        assertEquals("true", AppPreferences.getValueForKey(app, "is_getaways_enable"));
        assertEquals("false", AppPreferences.getValueForKey(app, "is_ssl_pining_enable"));
        // This flag lives in AppConfigPreferences, a different store from the AppPreferences read
        // above.
        assertEquals("true", AppConfigPreferences.getValueForKey(app, "is_anaylictis_off"));
    }

    @Test
    public void anEncryptedRequestReachesTheServerAndItsAnswerTheListener() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        // The default locale is Arabic while the request runs, and the first country name is
        // expected in Arabic. The finally block puts Locale.US back even when the wait fails, so
        // later tests run in the usual locale.
        Locale.setDefault(new Locale("ar"));
        try {
            ApisRequestManager.hitGetCountries(new VolleyRequestListener() {
                @Override
                public void requestCompleted(Object response) {
                    answer.set(response);
                }
            });
            assertTrue(Program.idleUntil(() -> answer.get() != null));
        } finally {
            Locale.setDefault(Locale.US);
        }
        // The listener receives a plain Object; if the answer were any other type, this cast would
        // throw ClassCastException.
        List<CountryItemModel> countries = ((ModelCountriesApiResponce) answer.get()).getData().getCountries();
        assertEquals(5, countries.size());
        assertEquals("الإمارات العربية المتحدة", countries.get(0).getName());
        assertEquals("SG", countries.get(4).getShortname());
    }

    @Test
    public void theBundledCountriesComeSortedAndNameTheUsersCountry() throws Exception {
        LoginUserInfo.setValueForKey(app, "country_of_resident", "GB");
        AtomicReference<List<CountryItemModel>> loaded = new AtomicReference<>();
        // The controller starts loading from its constructor, and the finished list comes back
        // through the callback into the AtomicReference.
        new CountriesLoadingController(app, loaded::set);

        assertTrue(Program.idleUntil(() -> loaded.get() != null));
        // Each neighbouring pair is compared, so positions 1, 3, 3, 7 pass and 1, 3, 2 fail; lists
        // of zero or one item pass without a comparison.
        for (int i = 1; i < loaded.get().size(); i++) {
            assertTrue(loaded.get().get(i - 1).getPosition() <= loaded.get().get(i).getPosition());
        }
        // The resident country code GB stored beforehand is what the controller resolves into the
        // stored country name.
        assertEquals("United Kingdom", LoginUserInfo.getValueForKey(app, "country_of_resident_name"));
    }

    @Test
    public void aForbiddenAnswerLogsTheUserOutAndRestartsOnTheLandingScreen() throws Exception {
        LoginUserInfo.setValueForKey(app, "user_id", "1001");
        // The stored user id paired with a session key the server does not recognise is what makes
        // the configuration request come back forbidden.
        LoginUserInfo.setValueForKey(app, "user_session_key", "a-session-the-server-does-not-know");
        // The anonymous listener compiles with an empty body, so VolleyRequestListener has no
        // abstract method; the test watches the app's side effects instead of the answer.
        ApisRequestManager.hitCheckCongiguration(new VolleyRequestListener() {
        });

        // The request manager ends the process once the landing screen is started again.
        SecurityManager noExit = new SecurityManager() {
            // Every other permission check passes, so the rest of the run keeps working while this
            // manager is installed; only exit is refused.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(noExit);
        try {
            // If the exit comes during the wait, its SecurityException ends the wait and is
            // swallowed. The finally block removes the manager in every case, so code after this
            // test runs without it.
            Program.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }

        // getNextStartedActivity takes the intent that peekNextStartedActivity only looked at,
        // removing it from the queue.
        Intent restarted = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityLanding.class.getName(), restarted.getComponent().getClassName());
        // A null user id shows that the stored log-in was cleared along with the restart.
        assertNull(LoginUserInfo.getUserID(app));
    }
}
