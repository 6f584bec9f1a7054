package com.tordetix.gridview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.renvavia.mainactivity.Magazine;
import com.renvavia.mainactivity.MainActivity;
import com.renvavia.mainactivity.SelectedImageActivity;

import java.io.InputStream;

/**
 * The picture-in-picture categories. A tap asks for a photo, which then opens the category's
 * editor.
 */
public class GridActivity extends Activity {

	/**
	 * The category last tapped: 0 magazine cover, 1 picture-in-picture frame. OverlayEffect picks
	 * its layout and picture by it.
	 */
	public static int catgreyType;
	private static final int PICK_PHOTO = 1;
	private static final String[] CATEGORIES = { "Magazine cover", "Picture in picture" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GridView grid = new GridView(this);
		grid.setNumColumns(2);
		grid.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, CATEGORIES));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				catgreyType = position;
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, PICK_PHOTO);
			}
		});
		setContentView(grid);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		// A pick that can't be decoded opens nothing, not the photo of an earlier pick.
		MainActivity.bitmaplarge = null;
		try {
			InputStream in = getContentResolver().openInputStream(data.getData());
			MainActivity.bitmaplarge = BitmapFactory.decodeStream(in);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (MainActivity.bitmaplarge == null) {
			return;
		}
		startActivity(new Intent(this, catgreyType == 0 ? Magazine.class : SelectedImageActivity.class));
	}
}
