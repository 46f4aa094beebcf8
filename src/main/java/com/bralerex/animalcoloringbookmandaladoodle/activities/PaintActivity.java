/*
 * Runs the colouring screen: onCreate loads the picture at index "pos" of
 * SelectImageActivity.imgList from assets into TouchImageViewNew, which does the filling. Palettes
 * from ColorUtil.getColorUtils feed three lists through one ColorAdapter: a row of palette names
 * that pages pager_color, one swatch grid per page, and a dialog grid of every colour. A swatch
 * tap sets the view's fillColor, and the buttons drive undo, reset, saving a PNG and returning to
 * the list at the same position.
 */
package com.bralerex.animalcoloringbookmandaladoodle.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bralerex.animalcoloringbookmandaladoodle.R;
import com.bralerex.animalcoloringbookmandaladoodle.colorManager.ColorUtil;
import com.bralerex.animalcoloringbookmandaladoodle.colorManager.SetColor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PaintActivity extends AppCompatActivity implements View.OnClickListener {
    TextView btn_close;
    TouchImageViewNew img_draw;
    Toolbar toolbar;
    RecyclerView pager_rec;
    RecyclerView rec_dialog;
    ViewPager pager_color;
    RelativeLayout layout_dialog;
    ImageView btn_brush;
    ImageView btn_colorpicker;
    ImageView back;
    ImageView btn_done;
    ImageView btn_back;
    ImageView btn_refresh;
    ImageView btn_undo;
    LinearLayout layout_paint;
    Unbinder unbinder;
    /**
     * Index of this picture in SelectImageActivity.imgList; 0 when the intent has no "pos", and
     * sent back as "imgPosition" when leaving.
     */
    int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);
        unbinder = ButterKnife.bind(this);
        pos = getIntent().getIntExtra("pos", 0);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(this);
        // These views and the toolbar share this activity as listener; onClick tells them apart by
        // id.
        for (View view : new View[]{btn_close, btn_brush, btn_colorpicker, back, btn_done, btn_back, btn_refresh, btn_undo}) {
            view.setOnClickListener(this);
        }

        // pos must be a valid index of the shared static list. Decoding happens once; refresh
        // makes the mutable working copy, so later resets reuse original without reading the asset
        // again.
        try (InputStream in = getAssets().open(SelectImageActivity.imgList.get(pos))) {
            img_draw.original = BitmapFactory.decodeStream(in);
            img_draw.refresh();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // allColors joins the palettes in order for the dialog grid: with palettes of 6 and 4
        // colours, dialog position 7 is the second colour of the second palette.
        final List<ColorUtil> colorUtils = ColorUtil.getColorUtils(this);
        List<SetColor> allColors = new ArrayList<>();
        for (ColorUtil colorUtil : colorUtils) {
            allColors.addAll(colorUtil.getSetColors());
        }
        // One span per palette puts all palette names in a single row, e.g. 3 palettes give 3
        // columns; at least one palette is needed, as GridLayoutManager rejects a span count below
        // 1.
        pager_rec.setLayoutManager(new GridLayoutManager(this, colorUtils.size()));
        pager_rec.setAdapter(new ColorAdapter(colorUtils));
        // Each page is built on demand as a fresh swatch grid for its palette and dropped in
        // destroyItem, so paging away and back rebuilds it.
        pager_color.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return colorUtils.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = setSwatches(new RecyclerView(PaintActivity.this), colorUtils.get(position).getSetColors());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setSwatches(rec_dialog, allColors);
    }

    private RecyclerView setSwatches(RecyclerView list, List<SetColor> colors) {
        list.setLayoutManager(new GridLayoutManager(this, 6));
        list.setAdapter(new ColorAdapter(colors));
        return list;
    }

    /**
     * Binds either palette names (ColorUtil) or swatches (SetColor) to the item_color TextView;
     * the item's type decides both the binding and the click, and any other type fails the
     * ColorUtil cast.
     */
    class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<?> items;

        ColorAdapter(List<?> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.item_color, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final Object item = items.get(position);
            TextView text = (TextView) holder.itemView;
            if (item instanceof SetColor) {
                // Color.parseColor throws IllegalArgumentException on a string it can't read, so
                // each SetColor.color must be a form such as "#F44336".
                text.setBackgroundColor(Color.parseColor(((SetColor) item).color));
            } else {
                text.setText(((ColorUtil) item).name);
            }
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item instanceof SetColor) {
                        // Only later fills use the new colour; the tap also hides layout_dialog,
                        // whichever grid it came from.
                        img_draw.fillColor = Color.parseColor(((SetColor) item).color);
                        layout_dialog.setVisibility(View.GONE);
                    } else {
                        // A tab's position is its palette's index in colorUtils, which is also its
                        // page index.
                        pager_color.setCurrentItem(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                layout_dialog.setVisibility(View.GONE);
                break;
            case R.id.btn_colorpicker:
                layout_dialog.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_brush:
                layout_paint.setVisibility(layout_paint.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_undo:
                img_draw.undo();
                break;
            case R.id.btn_refresh:
                img_draw.refresh();
                break;
            case R.id.btn_done:
                // Written under the app's external pictures folder with the asset's file name, so
                // img_icon/square.png becomes square.png and a later save replaces it.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        new File(SelectImageActivity.imgList.get(pos)).getName());
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so Bitmap.compress ignores the quality value 100.
                    img_draw.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    Toast.makeText(this, getString(R.string.saved_to, file.getPath()), Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default: // back, btn_back and the toolbar's navigation
                onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, SelectImageActivity.class);
        intent.putExtra("imgPosition", pos);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
