/*
 * Supplies Product rows to an AdapterView from one layout, in two shapes. A product whose title is
 * "__ad" shows only a full-width image with zeroed margins. Any other product fills title, salary,
 * the optional city, experience, education and food tags, company, description, count and a
 * thumbnail. Rows are recycled through a ViewHolder kept in the view's tag, and only product rows
 * report clicks, with their Product, to the listener given at construction.
 */
package com.zalleza.baopin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalleza.baopin.R;
import com.zalleza.baopin.model.Product;
import com.zalleza.baopin.utils.StringUtils;

import java.util.List;

public class ProductListAdapter extends BaseAdapter {
   private String TAG = "ProductListAdapter";
    private Context mContext;
    private List<Product> mProductLst;
    private ItemClickListener mListener;

    public interface ItemClickListener{
        void onItemClickListener(Product product);
    }

    public ProductListAdapter(Context context, ItemClickListener clickListener){
        this.mContext = context;
        this.mListener = clickListener;
    }

    /**
     * A null list is ignored and the previous one kept; the list is held by reference, and this
     * method does not call notifyDataSetChanged.
     */
    public void setData(List<Product> productLst){
        if (productLst != null){
            this.mProductLst = productLst;
        }
    }

    @Override
    public int getCount() {
        // With no list set the adapter reports zero rows, so getView is not asked for any.
        return (mProductLst == null) ? 0 : mProductLst.size();
    }

    @Override
    public Object getItem(int position) {
        return (mProductLst == null) ? null : mProductLst.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (mProductLst == null) ? -1 : Long.valueOf(mProductLst.get(position).getId());
    }

    // Ad rows and product rows are recycled apart, since an ad row hides the text boxes and zeroes
    // the margins that a product row needs.
    @Override
    public int getItemViewType(int position) {
        return "__ad".equals(mProductLst.get(position).getTile()) ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is a product row and type 1 an ad row, as getItemViewType returns them.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Each layout is inflated once and its child lookups cached in the tag; a recycled view
        // comes from a row of the same type, so it carries that type's layout changes.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.product_list_item, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.__layout_lists =  convertView.findViewById(R.id.__layout_lists);
            viewHolder._thumb_box =  convertView.findViewById(R.id._thumb_box);
            viewHolder._layout_title_box = convertView.findViewById(R.id._layout_title_box);
            viewHolder._layout_special_box = convertView.findViewById(R.id._layout_special_box);
            viewHolder.__layout_info_box = convertView.findViewById(R.id.__layout_info_box);

            viewHolder.__text_title = convertView.findViewById(R.id.__text_title);
            viewHolder.__text_salary = convertView.findViewById(R.id.__text_salary);
            viewHolder.__text_city = convertView.findViewById(R.id.__text_city);
            viewHolder.__text_exp = convertView.findViewById(R.id.__text_exp);
            viewHolder.__text_edu = convertView.findViewById(R.id.__text_edu);
            viewHolder.__text_food = convertView.findViewById(R.id.__text_food);
            viewHolder.__text_company_name = convertView.findViewById(R.id.__text_company_name);
            viewHolder.__text_desc = convertView.findViewById(R.id.__text_desc);
            viewHolder.__text_num = convertView.findViewById(R.id.__text_num);
            viewHolder.__image_thumb = convertView.findViewById(R.id.__image_thumb);
            viewHolder.bottonLineView = convertView.findViewById(R.id.product_bottom_line_view);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Product product = mProductLst.get(position);
        // Ad rows hide the text boxes and zero the margins so the image spans the row; nothing
        // here undoes this, so such a view must only be reused for another ad.
        if ("__ad".equals(product.getTile())){
            viewHolder._layout_title_box.setVisibility(View.GONE);
            viewHolder._layout_special_box.setVisibility(View.GONE);
            viewHolder.__layout_info_box.setVisibility(View.GONE);

            RelativeLayout.LayoutParams layoutParams =(RelativeLayout.LayoutParams)viewHolder.__image_thumb.getLayoutParams();
            layoutParams.setMargins(0,0,0,0);
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            viewHolder.__image_thumb.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams thumbBoxLayout = (LinearLayout.LayoutParams) viewHolder._thumb_box.getLayoutParams();
            thumbBoxLayout.setMargins(0,0,0,0);
            viewHolder._thumb_box.setLayoutParams(thumbBoxLayout);

            // The placeholder shows until the load finishes. DiskCacheStrategy.DATA keeps the
            // downloaded original on disk.
            Glide.with(mContext).load(product.getThumb()).placeholder(R.mipmap.ic_launcher).diskCacheStrategy(DiskCacheStrategy.DATA).into(viewHolder.__image_thumb);

            // No click listener is set on ad rows, and since ad views are recycled only among ad
            // rows they never get one.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams)viewHolder.__layout_lists.getLayoutParams();
            layoutParams1.setMargins(0, 0, 0, 0);
            viewHolder.__layout_lists.setLayoutParams(layoutParams1);

        }
        else {
            // These texts are set on every bind, so a recycled row never keeps the previous
            // product's values.
            viewHolder.__text_title.setText(product.getTile());
            viewHolder.__text_salary.setText(product.getSalary());


            // Each optional tag is shown with its text when non-empty and hidden otherwise; both
            // branches are needed because a recycled row may carry the previous product's
            // visibility.
            if(!StringUtils.isEmpty(product.getCity())){
                viewHolder.__text_city.setText(product.getCity());
                viewHolder.__text_city.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.__text_city.setVisibility(View.GONE);
            }

            if(!StringUtils.isEmpty(product.getExp())){
                viewHolder.__text_exp.setText(product.getExp());
                viewHolder.__text_exp.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.__text_exp.setVisibility(View.GONE);
            }

            if(!StringUtils.isEmpty(product.getEdu())){
                viewHolder.__text_edu.setText(product.getEdu());
                viewHolder.__text_edu.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.__text_edu.setVisibility(View.GONE);
            }

            if(!StringUtils.isEmpty(product.getFood())){
                viewHolder.__text_food.setText(product.getFood());
                viewHolder.__text_food.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.__text_food.setVisibility(View.GONE);
            }

            viewHolder.__text_company_name.setText(product.getCompanyname());
            viewHolder.__text_desc.setText(product.getDesc());
            viewHolder.__text_num.setText(product.getNum());

            // into on a recycled ImageView replaces any earlier Glide request for that view, so a
            // slow load for the previous product does not land in this row.
            Glide.with(mContext).load(product.getThumb()).placeholder(R.mipmap.ic_launcher).diskCacheStrategy(DiskCacheStrategy.DATA).into(viewHolder.__image_thumb);

            // A new listener is set on each bind and replaces the one on the recycled view.
            viewHolder.__layout_lists.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null){
                        // Looks the product up by position in whatever list is held when the click
                        // happens, not the product bound above.
                        mListener.onItemClickListener(mProductLst.get(position));
                    }
                }
            });
        }


        return convertView;
    }

    /**
     * Caches the child views found once per inflated row, so rebinding skips findViewById.
     */
    class ViewHolder{
        View __layout_lists;
        View _thumb_box;
        View _layout_title_box;
        View _layout_special_box;
        View __layout_info_box;

        View bottonLineView;

        TextView  __text_title;
        TextView __text_salary;
        TextView __text_city;
        TextView __text_exp;
        TextView __text_edu;
        TextView __text_food;
        TextView __text_company_name;
        TextView __text_desc;
        TextView __text_num;

        ImageView __image_thumb;
    }
}
