/*
 * Binds a menu's ingredients to rows showing each material's name and amount. It inflates a fresh
 * row for every position. setMaterials swaps the backing list and triggers a redraw.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytavan.tastefashion.R;
import com.cytavan.tastefashion.model.Material;
import com.cytavan.tastefashion.ui.activity.MenuDetailsActivity;

import java.util.List;

public class MaterialAdapter extends BaseAdapter {
		final MenuDetailsActivity activity;

		private Context context;
		private List<Material> materials;

		public MaterialAdapter(final MenuDetailsActivity activity, Context context, List materials) {
			this.activity = activity;
			this.materials = materials;
			this.context = context;
		}

		/**
		 * Replaces the list reference and notifies the list view so rows are rebuilt.
		 */
		public void setMaterials(List<Material> materials) {
			this.materials = materials;
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// Requires a non-null list, or this throws.
			return materials.size();
		}

		@Override
		public Object getItem(int arg0) {
			// Returns the boxed position, not the Material.
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@SuppressLint("NewApi")
        @Override
		public View getView(int arg0, View convertView, ViewGroup arg2) {
			// Each call inflates a new row and ignores convertView, so no view is reused.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_food_cell, null);

            // Forces software rendering on the row's container layer.
            convertView.findViewById(R.id.container)
                    .setLayerType(View.LAYER_TYPE_SOFTWARE, null);

			TextView materialName = (TextView) convertView
					.findViewById(R.id.name);
			TextView weight = (TextView) convertView
					.findViewById(R.id.amount);

			materialName.setText(materials.get(arg0).getMaterialName());
			// The amount is shown exactly as the material supplies it.
			weight.setText(materials.get(arg0).getWeight());
			return convertView;
		}

	}
