/*
 * Shows the user's saved creations: a MyCreationsFragment is put into the container and asked to
 * load files, and the back button closes the screen. Activity results and permission results are
 * passed to that fragment only while its menu is visible. Permission results also need request
 * code 1, a non-empty result array and granted permissions.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import imagine.ai.art.photo.image.generator.Fragment.MyCreationsFragment;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.R;

public class ActivityMyCreation extends AppCompatActivity {
    public MyCreationsFragment creationFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        ((ImageView) findViewById(R.id.back_button)).setOnClickListener(new FinishClickListener(this, 1));
        creationFragment = new MyCreationsFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragmentContainer, creationFragment);
        fragmentTransaction.commit();
        creationFragment.loadFiles();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // While the fragment's menu is hidden, results stop at the superclass call.
        if (creationFragment.isMenuVisible()) {
            creationFragment.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Any failed condition returns early, so a result for which hasPermissions reports false
        // is not passed on.
        if (isFinishing() || !creationFragment.isMenuVisible() || i != 1 || iArr.length <= 0 || !MyApp.hasPermissions(MyApp.instance2)) {
            return;
        }
        creationFragment.onRequestPermissionsResult(i, strArr, iArr);
    }
}
