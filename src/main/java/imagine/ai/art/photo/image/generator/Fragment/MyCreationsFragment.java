/*
 * Lists media files from the folder that AppUtils.getDcimDirectory returns, in a two-column
 * staggered grid. loadFiles does all the work. With storage permission it filters the files, sets
 * a new MediaAdapter in mode 0 and switches between the grid and the empty view; without
 * permission it shows the permission button and requests access. It runs from onCreateView, from
 * setMenuVisibility(true), from the permission result and from the activity results handled below.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.Package.LastModifiedFileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import listeners.FileRefreshListener;
import androidx.core.app.ActivityCompat;
import imagine.ai.art.photo.image.generator.R;

public class MyCreationsFragment extends Fragment {
    public static final int DEFAULT_MODE;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public StaggeredGridLayoutManager layoutManager;
    /**
     * Index of the tapped file in the current list; ItemClickListener sets it just before
     * MediaAdapter.openDetail sends it as the position extra.
     */
    public int selectedPosition;
    public Button permissionButton;
    public LinearLayout emptyLayout;

    static {
        DEFAULT_MODE = 0;
    }

    public final void loadFiles() {
        try {
            if (MyApp.hasPermissions(getContext())) {
                File dcim = AppUtils.getDcimDirectory(getContext());

                ArrayList<File> ywImgList = new ArrayList<>();
                // listFiles returns null when the folder cannot be listed, which leaves the list
                // empty and shows the empty layout.
                File[] files = dcim.listFiles();
                if (files != null) {
                    // Sorting happens before filtering, so the kept files stay in the comparator's
                    // order.
                    Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                    for (File f : files) {
                        // The suffix match is case-sensitive and covers only the spellings listed:
                        // a.jpg and a.JPEG pass, while a.jpeg, a.Jpg and a.png do not. Names
                        // starting with a dot are skipped, and the contains check drops repeats.
                        if ((f.getName().endsWith(".mp4")
                                || f.getName().endsWith(".MP4")
                                || f.getName().endsWith(".jpg")
                                || f.getName().endsWith(".JPG")
                                || f.getName().endsWith(".JPEG")
                                || f.getName().endsWith(".gif")
                                || f.getName().endsWith(".GIF")
                                || f.getName().endsWith(".webp")
                                || f.getName().endsWith(".WEBP"))
                                && !ywImgList.contains(f)
                                && !f.getName().startsWith(".")) {
                            ywImgList.add(f);
                        }
                    }
                }
                // On a non-empty pass a new adapter replaces the old one, and with no item
                // animator the change is drawn without animation.
                if (ywImgList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);

                    recyclerView.setItemAnimator(null);
                    MediaAdapter adapter = new MediaAdapter(this, ywImgList, getContext(), 0);
                    recyclerView.setAdapter(adapter);
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Reaching this line means storage access was reported, so the permission button
                // is hidden.
                permissionButton.setVisibility(View.GONE);
            } else {
                permissionButton.setVisibility(View.VISIBLE);
                // Request code 1 is the one onRequestPermissionsResult answers.
                ActivityCompat.requestPermissions(getActivity(), MyApp.getPermissionList(), 1);
                Toast.makeText(
                                getContext(),
                                getString(R.string.storage_permission_toast),
                                Toast.LENGTH_LONG)
                        .show();
            }
        } catch (Exception e) {
            // Any failure above ends here, including one from views that are still null because
            // loadFiles ran before onCreateView bound them; the null check keeps this handler from
            // throwing again.
            if (recyclerView != null && emptyLayout != null) {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Code 18 comes from the detail screen started by MediaAdapter.openDetail and counts only
        // with RESULT_OK. Code 0 comes from the settings screen opened below and reloads whatever
        // the result, because permissions may have changed there.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            loadFiles();
        } else if (requestCode == 0) {
            loadFiles();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissionList, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissionList, grantResults);
        // This runs only for request code 1 and a non-empty result. Files load only when
        // hasPermissions reports access.
        if (requestCode == 1 && grantResults.length > 0) {
            // open the app settings when a permission was denied for good
            boolean openSettings = false;
            for (int index = 0; index < permissionList.length; index++) {
                // A non-zero result is a denial, and a false rationale check on that denial marks
                // a permission the system will no longer prompt for.
                if (grantResults[index] != 0 && !shouldShowRequestPermissionRationale(permissionList[index])) {
                    openSettings = true;
                    break;
                }
            }
            if (openSettings) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                // Request code 0 brings control back to onActivityResult, which reloads after the
                // user returns from settings.
                startActivityForResult(intent, 0);
                return;
            }
            if (MyApp.hasPermissions(MyApp.instance2)) {
                loadFiles();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public final void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // Each switch to visible rebuilds the list, so files added while the fragment was hidden
        // show up.
        if (visible) {
            loadFiles();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_my_creations, viewGroup, false);

        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.creations_recycler);
        this.emptyLayout = (LinearLayout) inflate.findViewById(R.id.creations_empty_layout);
        this.swipeRefreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.creations_swipe_refresh);
        this.permissionButton = (Button) inflate.findViewById(R.id.creations_permission_button);

        // Two vertical columns; invalidateSpanAssignments clears any remembered column placement
        // before the manager is attached.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        this.layoutManager = staggeredGridLayoutManager;
        staggeredGridLayoutManager.invalidateSpanAssignments();
        this.recyclerView.setLayoutManager(this.layoutManager);
        // The first load runs only after all four views are bound, since loadFiles writes to each
        // of them.
        loadFiles();
        this.swipeRefreshLayout.setOnRefreshListener(new FileRefreshListener(this, 28));
        this.permissionButton.setOnClickListener(new androidx.appcompat.app.d_2(this, 11));
        return inflate;
    }
}
