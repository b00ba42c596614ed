/*
 * Lists the app's saved media from the DCIM directory returned by AppUtils in a two-column grid.
 * reloadFiles is the entry point, and it runs whenever the fragment becomes visible, when a
 * settings or other request returns, and when a permission request succeeds. With permissions held
 * it calls loadFiles. Otherwise it shows a permission button and asks for them with request code
 * 1. A request denied without a rationale is answered in onRequestPermissionsResult by opening the
 * app's settings with request code 0, which leads back to reloadFiles in onActivityResult. Every
 * path hides MainActivity's static loadingView once it is done.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import static android.app.Activity.RESULT_OK;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callbacks.FileRefreshListener;
import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.Package.LastModifiedFileComparator;
import imagine.ai.art.photo.image.generator.R;
import androidx.core.app.ActivityCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class FilesFragment extends Fragment {

    public Button settingsButton, permissionButton;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public TextView titleText;
    public int count;
    public StaggeredGridLayoutManager layoutManager;
    public LinearLayout emptyLayout;

    public static FilesFragment instance;

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_files, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        titleText = view.findViewById(R.id.title);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        settingsButton = view.findViewById(R.id.btn_settings);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        permissionButton = view.findViewById(R.id.btn_permission);


        // Two vertical columns. Items of different heights are packed staggered rather than in
        // fixed rows.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.invalidateSpanAssignments();
        recyclerView.setLayoutManager(layoutManager);


        // Despite its name, settingsButton uses action 0, which triggers MainActivity's create
        // button. permissionButton uses action 1, which opens the app settings page.
        settingsButton.setOnClickListener(new ActionClickListener(this,0));
        swipeRefresh.setOnRefreshListener(new FileRefreshListener(this,29));
        permissionButton.setOnClickListener(new ActionClickListener(this,1));

        return view;
    }


    public final void loadFiles() {


        // File.listFiles returns null when the path is not a readable directory. The null check
        // below then leaves files empty and the empty layout is shown.
        File f = AppUtils.getDcimDirectory(getContext());
        ArrayList<File> files = new ArrayList<>();

        File[] filelist = f.listFiles();

        if (filelist != null) {
            // Sorting happens before filtering, so the kept files stay in the order given by
            // LASTMODIFIED_REVERSE.
            Arrays.sort(filelist, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (File file : filelist) {
                // Extension matching is case-sensitive and limited to the listed spellings. For
                // example, "clip.MP4" and "art.webp" are kept, but "art.Jpg" is skipped.
                if ((file.getName().endsWith(".mp4") || file.getName().endsWith(".MP4")) || (file.getName().endsWith(".jpg")
                        || file.getName().endsWith(".JPG")) || ((file.getName().endsWith(".JPEG")
                ) || (file.getName().endsWith(".gif")) || (file.getName().endsWith(".GIF")) || (file.getName().endsWith(".webp") || file.getName().endsWith(".WEBP")))) {

                    // Names starting with a dot are skipped. The contains check compares File
                    // paths, so the same entry is never added twice.
                    if (!files.contains(file) && !file.getName().startsWith(".")) {
                        files.add(file);
                    }
                }
            }
        }

        // A non-empty result shows the grid and hides the settings button. An empty result does
        // the opposite and shows emptyLayout. Both branches stop the pull-to-refresh spinner.
        if (files.size() > 0) {

            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);


            recyclerView.setItemAnimator(null);
            // A new adapter is built on every load, so a refresh replaces the whole list instead
            // of updating the old adapter.
            MediaAdapter adapter = new MediaAdapter(this, files, getContext(),1);
            recyclerView.setAdapter(adapter);

            swipeRefresh.setRefreshing(false);
            settingsButton.setVisibility(View.GONE);


        } else {

            settingsButton.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            swipeRefresh.setRefreshing(false);
        }

        if(MainActivity.loadingView != null) {
            MainActivity.loadingView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 18 reloads only on RESULT_OK. Request 0, used when the app settings page is
        // opened, reloads whatever the result, because the user may have changed permissions
        // there.
        if (requestCode == 18 && resultCode == RESULT_OK) {

            reloadFiles();

        } else if (requestCode == 0) {
            reloadFiles();
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Called when the Fragment is no longer resumed.  This is generally
     * tied to {@link Activity#onPause() Activity.onPause} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Called when the Fragment is visible to the user and actively running.
     * This is generally tied to {@link Activity#onResume() Activity.onResume} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (titleText != null) {
            try {
                // Resolving a string needs the fragment to be attached. Errors, for example when
                // detached, are logged and the old title stays.
                String text = getResources().getString(R.string.files_manager_title);
                titleText.setText(text);


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        // Reloads each time the fragment becomes the visible page. This can happen before
        // onCreateView, and then the catch in reloadFiles absorbs the failure.
        if (menuVisible) {

            reloadFiles();


        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean allGranted = false;

        // Code 1 is the request code reloadFiles passes to requestPermissions.
        if (requestCode == 1) { // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0) {

                for (int i = 0; i < permissions.length; i++) {
                    // Despite its name, allGranted becomes true on the first permission that is
                    // denied and needs no rationale. For example, results [GRANTED, DENIED] with
                    // no rationale for the second set it to true and stop the loop.
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED || shouldShowRequestPermissionRationale(permissions[i])) {

                    } else {
                        allGranted = true;
                        break;
                    }
                }

                if (allGranted) {

                    // In that case the system dialog cannot ask again, so the user is sent to the
                    // settings page. Request code 0 makes onActivityResult reload on return.
                    Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", this.getActivity().getPackageName(), null));

                    this.startActivityForResult(intent, 0);

                } else if (MyApp.hasPermissions(MyApp.instance.getApplicationContext())) {

                    reloadFiles();

                }


            }
        }

    }

    public final void reloadFiles() {

        try {

            // Every call made while permissions are missing asks for them again and shows the
            // toast again.
            if (MyApp.hasPermissions(getContext())) {

                loadFiles();

                permissionButton.setVisibility(View.GONE);

            } else {
                permissionButton.setVisibility(View.VISIBLE);

                android.app.Activity activity = getActivity();

                ActivityCompat.requestPermissions(activity, MyApp.getPermissionList(), 1);

                Toast.makeText(getContext(), getString(R.string.tips_permission_notice), Toast.LENGTH_LONG).show();

                if(MainActivity.loadingView != null) {
                    MainActivity.loadingView.setVisibility(View.GONE);
                }

            }

        } catch (Exception e) {
            // Views are null if this runs before onCreateView. The null checks keep the error path
            // from failing again, while still falling back to the empty state when views exist.
            if (recyclerView != null && emptyLayout != null) {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }

            if(MainActivity.loadingView != null) {
                MainActivity.loadingView.setVisibility(View.GONE);
            }


            e.printStackTrace();

        }
    }
}
