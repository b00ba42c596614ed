/*
 * Shows a two-column grid of generation templates and styles, built from a template JSON response
 * cached in preferences. When the fragment becomes visible with an empty list, it parses that
 * cache at once if offline, or hands the work to a TokenFetchTask if online. loadTemplates stores
 * the server flag and tokens, refreshes an auth token through fetchToken when it is missing or
 * expired, and then, on the UI thread, fills records (adding ad placeholders for non-pro users)
 * and styles and notifies the adapter. A template picked on another screen (request code 10) loads
 * its gen_data into genParams, cfgScale and pageSize and shows its prompt in the adapter header.
 * startGated decides whether a gated screen may open, from pro status and reward sessions.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.PanelViewHolder;
import app.ui.PhotoGridAdapter;
import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.Package.AITemplateResponse;
import imagine.ai.art.photo.image.generator.Package.ModelOrientation;
import imagine.ai.art.photo.image.generator.Package.Records;
import imagine.ai.art.photo.image.generator.Package.Style;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import imagine.ai.art.photo.image.generator.utils.Token;
import network.ConnectionUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateFragment extends Fragment {
    /**
     * Cleared to null in onDestroy.
     */
    public static TemplateFragment instance;
    /**
     * Set in onAttach only when the context is a MainActivity and cleared in onDetach, so it is
     * null outside that window. Several methods check it for null before use.
     */
    public AppCompatActivity activity;
    public PhotoGridAdapter adapter = null;
    /**
     * The same list object is handed to the adapter. It holds template records mixed with ad
     * placeholder records, and loadTemplates appends to it only on the UI thread.
     */
    public final ArrayList<Records> records = new ArrayList<>();
    public RecyclerView recyclerView;
    public Records selectedRecord = null;
    public int offset = 0;
    /**
     * Counts templates added for non-pro users. It is never reset, so ad spacing carries on from
     * where an earlier load ended.
     */
    public int adCounter = 0;
    /**
     * Overwritten with the steps value from gen_data when a template is picked in
     * onActivityResult.
     */
    public int pageSize = 20;
    public JSONObject genParams;
    public ModelOrientation modelOrientation;
    public Style style = null;
    /**
     * Starts at 7 and is replaced by gen_data's cfg_scale when a template is picked.
     */
    public int cfgScale = 7;
    public GridLayoutManager layoutManager;
    public final int mode = 1;
    /**
     * Read from the seedValue preference in onCreate; it is 0 when that preference is unset.
     */
    public int seed = 0;
    public JSONObject modelJson = null;
    public final ArrayList<Style> styles = new ArrayList<>();
    /**
     * Holds the last call built by fetchToken.
     */
    public Call call;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        seed = PrefManager.getInt(getContext(), "seedValue", 0);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_art_work, viewGroup, false);
        RelativeLayout relativeLayout = view.findViewById(R.id.parent);


        recyclerView = view.findViewById(R.id.recyclerView);
        // The adapter gets the same records and styles lists, so items added to them later show up
        // once notifyDataSetChanged is called.
        adapter = new PhotoGridAdapter(activity, TemplateFragment.this, records, styles);
        layoutManager = new GridLayoutManager(activity, 2);

        recyclerView.setAdapter(adapter);
        // Sets the span lookup and the layout manager once the view is attached.
        recyclerView.post(new TemplateUiUpdateRunnable(this, 0));
        return view;
    }

    @Override
    public void setMenuVisibility(boolean z) {
        super.setMenuVisibility(z);
        if (z) {
            if (records.size() == 0) {
                View view = MainActivity.loaderView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                if (activity != null) {
                    // Offline, the cached JSON is parsed right away on this thread. Online, the
                    // work goes to a TokenFetchTask instead.
                    if (!ConnectionUtils.isOnline(activity)) {
                        loadTemplates();
                    } else {
                        new TokenFetchTask(this)
                                .execute();
                    }
                }
            } else {
                View view = MainActivity.loaderView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                if (adapter != null) {
                    adapter.records = records;
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MainActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    /**
     * Reads the cached template response from the Tx2imgTemplatesLocalJson preference. If it is
     * empty, nothing is loaded. Any parse or preference failure is caught and printed.
     */
    public void loadTemplates() {
        try {
            if (!PrefManager.getString(activity, "Tx2imgTemplatesLocalJson", "").equals("")) {
                AITemplateResponse tx2ImgAITemplateResponse = new Gson().fromJson(PrefManager.getString(activity, "Tx2imgTemplatesLocalJson", ""), new TypeToken<AITemplateResponse>() {
                }.getType());

                ArrayList<Records> allRecords = tx2ImgAITemplateResponse.getRecords();
                if (activity == null) {
                    return;
                }
                // Ad interval from preferences, 6 by default. A placeholder is inserted whenever
                // adCounter is a multiple of it.
                int adNumber = PrefManager.getInt(activity, activity.getResources().getString(R.string.adNumber), 6);
                PrefManager.SaveBoolean(activity, "isThirdServer", tx2ImgAITemplateResponse.getThirdServer());
                PrefManager.SaveString(activity, "token", tx2ImgAITemplateResponse.getToken());
                PrefManager.SaveString(activity, "acknowldge", tx2ImgAITemplateResponse.getAcknowledge());
                // The token is fetched again when no token JSON or save time is stored, or when
                // the stored token has expired.
                if (PrefManager.getBoolean(activity, "isThirdServer", false)) {
                    if (PrefManager.getString(activity, "getToken", "") == null || PrefManager.getString(activity, "getToken", "").equals("")) {
                        fetchToken(PrefManager.getString(activity, "token", ""));
                    } else {
                        if (PrefManager.getString(activity, "saveTokenTime", "") == null || PrefManager.getString(activity, "saveTokenTime", "").equals("")) {
                            fetchToken(PrefManager.getString(activity, "token", ""));
                        } else {
                            Token getToken = new Gson().fromJson(PrefManager.getString(activity, "getToken", ""), new TypeToken<Token>() {
                            }.getType());
                            // The save time is stored as a millisecond string. A non-numeric value
                            // throws, and the outer catch then skips the rest of the load,
                            // including filling the list.
                            long saveTokenTime = Long.parseLong(PrefManager.getString(activity, "saveTokenTime", ""));
                            long currentTimeMillis = System.currentTimeMillis();
                            long expiresSeconds = getToken != null && getToken.getExpiresIn() != null ?
                                    Long.parseLong(getToken.getExpiresIn()) : 0;

                            // Elapsed milliseconds are turned into whole seconds before the
                            // comparison. For example, a token saved 10,000 ms ago with expires_in
                            // 3600 gives 10 >= 3600, which is false, so there is no refetch. A
                            // missing expiry counts as 0 and forces a refetch every time.
                            // fetchToken blocks, so this thread waits for it.
                            if ((currentTimeMillis - saveTokenTime) / 1000 >= expiresSeconds) {
                                fetchToken(PrefManager.getString(activity, "token", ""));
                            }
                        }
                    }

                }

                if (activity != null) {
                    // The list and the adapter must be changed on the UI thread, because this
                    // method may run off it.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Pro users get every template, with no placeholders.
                                boolean isPro = IAPHelper.getIsPro(activity);
                                if (isPro) {
                                    records.addAll(allRecords);
                                } else {
                                    if (activity == null) {
                                        return;
                                    }
                                    if (!IAPHelper.getIsPro(activity)) {
                                        // Trace with adNumber 6 and an empty list: the first
                                        // template skips the ad check because the list is still
                                        // empty. After six templates adCounter reaches 6, so an ad
                                        // goes in before the seventh template, and then before
                                        // every sixth template after that.
                                        for (int i = 0; i < allRecords.size(); i++) {
                                            if (records.size() > 0) {
                                                if (adCounter % adNumber == 0) {
                                                    Records item = new Records();
                                                    item.setAdItem(true);
                                                    records.add(item);
                                                }
                                            } else if (i == 0 || i == 1) {
                                                // no ad at the very start of the list
                                            } else {
                                                if (adCounter % adNumber == 0) {
                                                    Records item = new Records();
                                                    item.setAdItem(true);
                                                    records.add(item);
                                                }
                                            }
                                            adCounter++;
                                            records.add(allRecords.get(i));
                                        }

                                    } else {
                                        records.addAll(allRecords);
                                    }
                                }
                                // Styles are appended to the shared list rather than replacing
                                // what is already there.
                                styles.addAll(tx2ImgAITemplateResponse.getStyle());
                                if (MainActivity.loaderView != null) {
                                    MainActivity.loaderView.setVisibility(View.GONE);
                                }

                                // Notify the adapter of the data change
                                adapter.records = records;
                                adapter.notifyDataSetChanged();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    });
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sends a blocking token request built from tokenValue. On a successful response it stores the
     * body as getToken and the current time as saveTokenTime, the pair that loadTemplates checks
     * for expiry. Because execute waits for the response, this must not run on the main thread.
     * Network errors and unsuccessful responses leave the stored token unchanged.
     */
    public void fetchToken(String tokenValue) {
        // With five-minute limits on connect, read and write, a stalled server can hold the
        // calling thread that long for each phase.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES) // Connection timeout
                .readTimeout(5, TimeUnit.MINUTES)    // Read timeout
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();

        Request request = AppUtils.buildAuthenticatedRequest(activity, tokenValue, null);
        call = client.newCall(request);

        try {
            Response response = FirebasePerfOkHttpClient.execute(call);
            if (response.isSuccessful()) {
                try {
                    // An OkHttp body can be read only once, so its text is stored directly.
                    PrefManager.SaveString(activity, "getToken", response.body().string());
                    PrefManager.SaveString(activity, "saveTokenTime", String.valueOf(System.currentTimeMillis()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);

    }

    @Override
    public void onDestroy() {
        instance = null;

        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once activity is cleared, the null checks on it elsewhere skip their work after detach.
        activity = null;
    }


    /**
     * Pro users get the intent launched at once. Others need rewardSession above 0, and then the
     * screen opens with no transition animation. Otherwise isLoading and iapReady are reset to
     * false and the promo dialog is shown instead.
     */
    public void startGated(final Intent intent) {
        if (IAPHelper.getIsPro(getContext())) {
            startActivity(intent);
            return;
        }
        MyApp app = MyApp.instance;
        if (app.rewardSession > 0) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            getActivity().overridePendingTransition(0, 0);
        } else {
            app.isLoading = false;
            app.iapReady = false;
            AppUtils.showPromoDialog(getContext());

        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);

        // Only request code 10 with RESULT_OK (-1) is handled, and only when the intent carries a
        // model extra.
        if (i == 10 && i2 == -1) {
            if (intent != null && intent.getExtras().getSerializable("model") != null) {
                try {
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                    selectedRecord = (Records) intent.getExtras().getSerializable("model");
                    // The record's json must hold a gen_data object with prompt, cfg_scale and
                    // steps, the last two as strings that parse to ints. A missing key throws and
                    // is caught below, and fields set before the failure keep their new values.
                    modelJson = new JSONObject(this.selectedRecord.getJson());

                    genParams = modelJson.getJSONObject("gen_data");

                    // Show the selected prompt in the adapter's header
                    if (adapter != null) {
                        JSONObject params = adapter.fragment.genParams;
                        if (params != null) {
                            try {
                                PanelViewHolder headerHolder = adapter.headerHolder;
                                if (headerHolder != null) {
                                    headerHolder.promptInput.setText(params.getString("prompt"));
                                }
                            } catch (JSONException e) {
                                // Although it is rethrown unchecked, it still lands in the outer
                                // catch, so a missing prompt skips the cfg_scale and steps
                                // updates.
                                throw new RuntimeException(e);
                            }
                        }
                    }

                    // For example, cfg_scale "7" and steps "30" set cfgScale to 7 and pageSize to
                    // 30.
                    cfgScale = Integer.parseInt(genParams.getString("cfg_scale"));

                    pageSize = Integer.parseInt(genParams.getString("steps"));


                    // The header is set to full opacity only after every field above has loaded
                    // without error.
                    adapter.headerLayout.setAlpha(1f);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // For request code 1, permissions are checked again through MyApp.hasPermissions rather
        // than read from the grant results. If they are now held, the adapter replays the click on
        // the item at selectedIndex.
        if (i == 1 && iArr.length > 0 && MyApp.hasPermissions(MyApp.instance)) {
            if (adapter != null) {
                adapter.handleItemClick(adapter.selectedIndex);
            }
        }
        super.onRequestPermissionsResult(i, strArr, iArr);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Non-pro users see the reward count text refreshed on every resume. For pro users the
        // title keeps whatever it already shows.
        if (adapter != null && adapter.titleView != null) {
            if (!IAPHelper.getIsPro(getContext())) {
                adapter.titleView.setText(AppUtils.getRewardCountText(getContext()));
            }
        }
    }

}
