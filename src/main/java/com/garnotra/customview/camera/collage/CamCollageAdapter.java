package com.garnotra.customview.camera.collage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garnotra.common.utils.RotationUtils;
import com.prilano.eyecandy.R;

/**
 * Shows one thumbnail per ColModel, with each grid cell drawn as a child view inside the item's
 * FrameLayout.
 */
public class CamCollageAdapter extends
		RecyclerView.Adapter<CamCollageAdapter.ViewHolder> {
	int itemW, itemH;
	public interface OnItemClickListener {
		void onItemClicked(int position);
	}

	public  OnItemClickListener onItemClickListener;
	// Provide a reference to the views for each data item
	// Complex data items may need more than one view per item, and
	// you provide access to all the views for a data item in a view holder
	public class ViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener {

		public View mView;
		public FrameLayout gridLayout;

		public ViewHolder(View v, FrameLayout grid) {
			super(v);
			mView = v;
			gridLayout = grid;
		}

		@Override
		public void onClick(View view) {
			if (onItemClickListener != null) {
				onItemClickListener.onItemClicked(getLayoutPosition());
			}
			
		}

		
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		// The thumbnail area is 90% of the container dimension, e.g. 100px gives 90px. It stays 0
		// until the adapter is attached.
		itemW = (int) ctx.getResources().getDimension(
				R.dimen.col_item_square_container_size);
		itemW = (int) (itemW - itemW * 0.1F);
		itemH = (int) ctx.getResources().getDimension(
				R.dimen.col_item_square_container_size);
		itemH = (int) (itemH - itemH * 0.1F);

	}

	// Provide a suitable constructor (depends on the kind of dataset)
	public CamCollageAdapter(ColModel[] collectionModels, Context ctx) {
		super();
		mDataset = collectionModels;
		this.ctx = ctx;
	}

	private ColModel[] mDataset;
	Context ctx;
	public int ui_rotation;

	// Create new views (invoked by the layout manager)
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// create a new view
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.recycle_view_item, parent, false);
		FrameLayout frameLayout = (FrameLayout) v.findViewById(R.id.grid_item);
		
		ViewHolder vh = new ViewHolder(v, frameLayout);
		v.setOnClickListener(vh);
		v.setRotation(ui_rotation);
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {

		// Get element from your dataset at this position
		// - replace the contents of the view with that element
		ColModel model = mDataset[position];
		// Holders are recycled, so the cells from the previous model must be removed before new
		// ones are added.
		holder.gridLayout.removeAllViews();
		for (int i = 0; i < model.getNoRows(); i++) {
			for (int j = 0; j < model.getNoCols(); j++) {
				View v = LayoutInflater.from(ctx).inflate(R.layout.col_square,
						holder.gridLayout, false);

				// The rows and columns must be nonzero. A zero count divides by zero here.
				int width = itemW / model.getNoCols();
				int height = itemH / model.getNoRows();
				int turnedWidth = itemW / model.getNoRows();
				int turnedHeight = itemH / model.getNoCols();

				// Taking the smallest of all four splits lets the grid fit in either orientation.
				// With 90×90, 2 rows and 3 cols, the splits are 30, 45, 45 and 30, so each cell is
				// 30.
				int turnedMin = turnedWidth < turnedHeight ? turnedWidth : turnedHeight;
				int min = width < height ? width : height;
				min = min < turnedMin ? min : turnedMin;
				int setW = min;
				int setH = min;
				if (model.collType == ColModel.CollType.COL_1_1) {

				} else if (model.collType == ColModel.CollType.COL_4_3) {
					// The compound assignment truncates, so 30 becomes 22.
					setW *= 0.75f;// height is 4/3 or 3/4 of width
				}

				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						setW, setH);
				// Each cell is offset by its size plus a 5% gap, e.g. a 30px cell in row 1 gets a
				// top margin of 31.
				params.topMargin = (int) (i * (setH + setH * 0.05F));
				params.leftMargin = (int) (j * (setW + setW * 0.05F));

				v.setLayoutParams(params);
				holder.gridLayout.addView(v);
			}
		}
		RotationUtils.rotateView(holder.itemView,ui_rotation);
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		return mDataset.length;
	}

	public void setUirotation(int uirotation) {
		ui_rotation = uirotation;
		// Rebinding reapplies the rotation to holders that already exist.
		this.notifyDataSetChanged();
		
	}
}
