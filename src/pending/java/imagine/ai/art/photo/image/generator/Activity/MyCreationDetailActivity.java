package imagine.ai.art.photo.image.generator.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.Fragment.PendingFragment;

import java.io.File;

/**
 * Full-screen view of one saved creation (MediaAdapter, request 18): the file at extra "position"
 * of MyApp.itemList, shown by PendingFragment with its share and delete buttons. Back returns
 * RESULT_OK so the caller reloads its list (the file may have been deleted).
 */
public class MyCreationDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        int position = getIntent().getIntExtra("position", 0);
        if (MyApp.instance2.itemList == null || position < 0 || position >= MyApp.instance2.itemList.size()) {
            finish();
            return;
        }
        File file = (File) MyApp.instance2.itemList.get(position);
        PendingFragment fragment = new PendingFragment();
        fragment.videoFile = file;
        fragment.filePath = file.getAbsolutePath();
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
