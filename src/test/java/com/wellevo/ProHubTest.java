/*
 * Tests the pro tools hub on the dashboard, the payment status, and the recommendation and donate
 * screens against the local test backend. Each test starts with a fresh database and a logged-in
 * user whose token is read back from preferences. hub builds a new DrawerActivity, finds the
 * ProFragment through nested fragment managers and waits for its seven category rows. row binds a
 * holder straight from the adapter, so rows can be read without layout, and text gathers what a
 * row shows.
 */
package com.wellevo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.wellevo.data.local.AppPreference;
import com.wellevo.data.local.PreferenceKeys;
import com.wellevo.ui.dashboard.fragmentpro.ItemTouchHelperFactory;
import com.wellevo.ui.dashboard.fragmentpro.ProFragment;
import com.wellevo.ui.drawer.DrawerActivity;
import com.wellevo.ui.payment_successfull_activity.PaymentSuccessfullActivity;
import com.wellevo.ui.productdetailwebview.ProductDetailWebViewActivity;
import com.wellevo.ui.quitjournal.QuitJounalActivity;
import com.wellevo.ui.recomendations.RecommendationsActivity;
import com.wellevo.utils.ServerParsingConstants;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pro tools hub, subscription status, and recommendations. */
@RunWith(RobolectricTestRunner.class)
public class ProHubTest {
  /**
   * Access token of the logged-in user, used for direct backend calls.
   */
  private String token;

  @Before
  public void setUp() {
    TestServer.start();
    TestServer.freshDatabase();
    String email = "pro" + System.nanoTime() + "@test.example";
    token = TestServer.newUser(email, "secret1", 60 * 24);
    TestServer.logIn(email, "secret1");
    // The token kept here is the one the login stored in preferences, and it replaces the value
    // newUser returned.
    token = AppPreference.INSTANCE.getValue(PreferenceKeys.ACCESS_TOKEN);
  }

  private static ProFragment find(java.util.List<Fragment> fragments) {
    // Searches each fragment and then its children depth-first and returns the first ProFragment
    // found, or null when none exists anywhere below.
    for (Fragment f : fragments) {
      if (f instanceof ProFragment) return (ProFragment) f;
      ProFragment inner = find(f.getChildFragmentManager().getFragments());
      if (inner != null) return inner;
    }
    return null;
  }

  /** The hub as the dashboard shows it, once its categories have arrived. */
  private ProFragment hub() {
    FragmentActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
    // Idling lets the drawer attach its fragments before they are searched.
    shadowOf(Looper.getMainLooper()).idle();
    ProFragment hub = find(drawer.getSupportFragmentManager().getFragments());
    assertNotNull("hub on the dashboard", hub);
    // Seven rows means all the categories have arrived; until then the adapter may be missing or
    // shorter.
    TestServer.waitFor(() -> rows(hub).getAdapter() != null && rows(hub).getAdapter().getItemCount() == 7);
    return hub;
  }

  private static RecyclerView rows(ProFragment hub) {
    return hub.requireView().findViewById(R.id.recyclerView);
  }

  private static RecyclerView.ViewHolder row(RecyclerView rv, int i) {
    // Every row uses view type 0 and is bound outside layout, so each call makes a fresh holder
    // that is not attached to the list.
    RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, 0);
    rv.getAdapter().bindViewHolder(h, i);
    return h;
  }

  private static String text(RecyclerView.ViewHolder h) {
    StringBuilder all = new StringBuilder();
    CravingsTest.collect(h.itemView, all);
    return all.toString();
  }

  @Test
  public void hubListsToolsWithTheUsersEntriesAndOpensThem() {
    // Two journal entries, so the journal row can show a count of 2.
    for (String title : new String[]{"One", "Two"})
      TestServer.api("POST", "quit-journal", token, "{\"title\":\"" + title + "\",\"description\":\"x\",\"journal_date\":\"2024-01-01 10:00:00\"}");
    ProFragment hub = hub();
    RecyclerView rv = rows(hub);
    assertTrue(text(row(rv, 0)).contains("Craving Resistance Progress"));
    RecyclerView.ViewHolder journal = row(rv, 3);
    // Row 3 is the journal tool; its full text serves as the failure message.
    assertTrue(text(journal), text(journal).contains("Quit Vaping Journal") && text(journal).contains("2 "));
    journal.itemView.findViewById(R.id.cardView).performClick();
    Intent opened = shadowOf(hub.requireActivity()).getNextStartedActivity();
    assertEquals(QuitJounalActivity.class.getName(), opened.getComponent().getClassName());
  }

  @Test
  public void reorderSurvivesARestart() {
    RecyclerView rv = rows(hub());
    ItemTouchHelperFactory drag = new ItemTouchHelperFactory();
    RecyclerView.ViewHolder first = row(rv, 0);
    ((com.wellevo.ui.profeatures.adapter.ProCategoryAdapter) rv.getAdapter()).onItemMove(0, 1);
    drag.clearView(rv, first);
    // Each hub() call builds a new DrawerActivity, so the swapped order must come from what the
    // move stored and not from the old adapter.
    assertTrue(text(row(rows(hub()), 0)).contains("Guided Breathing"));
    assertTrue(text(row(rows(hub()), 1)).contains("Craving Resistance"));
  }

  @Test
  public void offlineTheHubShowsTheToolsOfItsLastLoad() {
    FragmentActivity online = hub().requireActivity();
    // With no active network info the connectivity manager reports no network; the new drawer is
    // idled but not waited on, and it must still list seven tools.
    shadowOf((android.net.ConnectivityManager) online.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    FragmentActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(7, rows(find(drawer.getSupportFragmentManager().getFragments())).getAdapter().getItemCount());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void statusIsUnpaidUntilTheBillingStandInSaysPaid() throws Exception {
    // A newly registered user starts as unpaid.
    assertEquals(ServerParsingConstants.INSTANCE.getUN_PAID(), AppPreference.INSTANCE.getValue(PreferenceKeys.PAYMENT_STATUS));
    ProFragment hub = hub();
    View unpaid = hub.requireView().findViewById(R.id.paymentNotDone);
    // Under the normal handler the verification leaves the user unpaid, and the unpaid view
    // becomes visible.
    hub.getViewModel().callToGetVerifyPayment();
    TestServer.waitFor(() -> unpaid.getVisibility() == View.VISIBLE);
    // test code alone sets the billing stand-in to paid
    Field routesField = com.wellevo.backend.BackendServer.class.getDeclaredField("routes");
    routesField.setAccessible(true);
    Object routes = routesField.get(null);
    Field authField = routes.getClass().getDeclaredField("auth");
    authField.setAccessible(true);
    Map<String, Object> auth = (Map<String, Object>) authField.get(routes);
    Class<?> handler = Class.forName("com.wellevo.backend.Routes$Handler");
    // A dynamic proxy of Routes$Handler that answers every call with a success map.
    Object paid = Proxy.newProxyInstance(handler.getClassLoader(), new Class<?>[]{handler},
        (p, m, a) -> Map.of("success", true, "message", "Subscription verified"));
    // The previous handler is kept and put back in finally, because the route table is static and
    // later tests share it.
    Object was = auth.put("POST verify-details", paid);
    try {
      hub.getViewModel().callToGetVerifyPayment();
      // Waits until the stored status becomes paid; the unpaid view must then be hidden and the
      // categories shown.
      TestServer.waitFor(() -> ServerParsingConstants.INSTANCE.getPAID().equals(AppPreference.INSTANCE.getValue(PreferenceKeys.PAYMENT_STATUS)));
      assertEquals(View.GONE, unpaid.getVisibility());
      assertEquals(View.VISIBLE, hub.requireView().findViewById(R.id.categoriesView).getVisibility());
      assertNotNull(Robolectric.buildActivity(PaymentSuccessfullActivity.class).setup().get());
    } finally {
      auth.put("POST verify-details", was);
    }
  }

  @Test
  public void recommendationOpensItsWebViewOnTheProductLink() {
    RecommendationsActivity shop = Robolectric.buildActivity(RecommendationsActivity.class).setup().get();
    RecyclerView rv = shop.findViewById(R.id.recyclerView);
    TestServer.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
    RecyclerView.ViewHolder brand = row(rv, 0);
    ViewPager pager = findPager(brand.itemView);
    // instantiateItem creates page 0 directly, without laying out the pager.
    View page = (View) pager.getAdapter().instantiateItem(pager, 0);
    TextView description = page.findViewById(R.id.descriptionTV);
    Spanned text = (Spanned) description.getText();
    // Clicks the first clickable span in the description, which must start the web view activity
    // with the product link as its extra.
    text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(description);
    Intent web = shadowOf(shop).getNextStartedActivity();
    assertEquals(ProductDetailWebViewActivity.class.getName(), web.getComponent().getClassName());
    assertEquals("https://shop.example/mints", web.getStringExtra("web_view_url"));
  }

  @Test
  public void donateTabOpensTheDonationLink() {
    FragmentActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ((com.google.android.material.bottomnavigation.BottomNavigationView) drawer.findViewById(R.id.bottom_navigation_view))
        .setSelectedItemId(R.id.pro_features);
    shadowOf(Looper.getMainLooper()).idle();
    com.wellevo.ui.donate.DonateFragment donate = null;
    for (Fragment f : drawer.getSupportFragmentManager().getFragments())
      if (f instanceof com.wellevo.ui.donate.DonateFragment) donate = (com.wellevo.ui.donate.DonateFragment) f;
    assertNotNull("donate tab shown", donate);
    // The button must fire an ACTION_VIEW intent that carries the donation link as its data.
    donate.getViewDataBinding().btnDonate.performClick();
    Intent link = shadowOf(drawer).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, link.getAction());
    assertEquals("https://www.paypal.com/donate/?hosted_button_id=YOUR_BUTTON_ID", link.getDataString());
  }

  private static ViewPager findPager(View v) {
    // A depth-first search that returns the first ViewPager found, or null when the tree has none.
    if (v instanceof ViewPager) return (ViewPager) v;
    if (v instanceof android.view.ViewGroup)
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
        ViewPager p = findPager(((android.view.ViewGroup) v).getChildAt(i));
        if (p != null) return p;
      }
    return null;
  }
}
