/*
 * Shows the signed-in user's shipping addresses, and offers a dialog form to add one. requestData
 * refills the shared list in place and redraws the adapter, which renders that same list. Tapping
 * a row posts the chosen sa_id and closes the screen. A delete goes through a confirm dialog and
 * posts its event only once the server accepts it, then reloads. The add form checks its fields
 * and region codes, sends them, and reloads only when the server answers with a result.
 */
package com.torvavex.douyin.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.api.CuckooApiResultUtils;
import com.torvavex.douyin.api.CuckooApiUtils;
import com.torvavex.douyin.base.CuckooBaseActivity;
import com.torvavex.douyin.bean.CityDataBean;
import com.torvavex.douyin.bean.UserAddressListBean;
import com.torvavex.douyin.bean.UserExpressAddressBean;
import com.torvavex.douyin.dialog.ConfirmDialog;
import com.torvavex.douyin.event.DeleteAddressEvent;
import com.torvavex.douyin.event.SelectAddressEvent;
import com.torvavex.douyin.utils.CuckooModelUtils;
import com.torvavex.douyin.utils.ToastUtil;
import com.torvavex.douyin.widget.CityPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址: my shipping addresses, the default one marked. Tapping an address picks it for the order
 * (SelectAddressEvent) and closes; an address can be deleted (DeleteAddressEvent) or a new one added
 * with name, phone, region and street.
 */
public class UserExpressAddressListActivity extends CuckooBaseActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    private RecyclerView recyclerView;
    /**
     * Holds a reference to list rather than a copy, so list must be changed in place and never
     * reassigned, or the rows stop tracking the data.
     */
    private BaseQuickAdapter<UserExpressAddressBean, BaseViewHolder> adapter;
    /**
     * Click positions from the adapter index straight into this list.
     */
    private List<UserExpressAddressBean> list = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserExpressAddressListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_express_address_list;
    }

    @Override
    protected void initView() {
        // The layout brings its own back button (iv_top_back), handled in onClick.
        getTopBar().setVisibility(View.GONE);
        findViewById(R.id.iv_top_back).setOnClickListener(this);
        findViewById(R.id.tv_add_address).setOnClickListener(this);
        recyclerView = findViewById(R.id.data_list_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<UserExpressAddressBean, BaseViewHolder>(R.layout.item_user_address, list) {
            @Override
            protected void convert(BaseViewHolder helper, UserExpressAddressBean item) {
                helper.setText(R.id.tv_address_name, item.getName());
                helper.setText(R.id.tv_address_tel, item.getTel());
                helper.setText(R.id.tv_address_detail, item.getFullAddress());
                // Status 1 marks the default address, and only then is the default tag shown.
                helper.getView(R.id.tv_address_default).setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.GONE);
                // Registered as a child click, so a tap on delete goes to onItemChildClick instead
                // of picking the address.
                helper.addOnClickListener(R.id.tv_address_delete);
            }
        };
        // Binding comes first because the layout-id form of setEmptyView inflates against the
        // bound RecyclerView.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.null_view);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {
        requestData();
    }

    private void requestData() {
        CuckooApiUtils.requestUserAddressList(CuckooModelUtils.getUserInfoModel().getToken(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null result means the request failed; the current rows are then left as they
                // were. The body is read twice, once to check and once to build the bean.
                if (new CuckooApiResultUtils<String>().getResult(response.body()) != null) {
                    UserAddressListBean bean = UserAddressListBean.objectFromData(response.body());
                    // Clearing before adding avoids duplicates on reload; a null data field leaves
                    // the list empty, so the empty view appears.
                    list.clear();
                    if (bean.getData() != null) {
                        list.addAll(bean.getData());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first, then the ids this screen owns.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_add_address:
                showAddDialog();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelectAddressEvent event = new SelectAddressEvent();
        // Only the sa_id travels in the event; the screen closes right after posting it.
        event.setSelectExpId(list.get(position).getSa_id());
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the delete view is registered, but other child ids are ignored in any case.
        if (view.getId() != R.id.tv_address_delete) {
            return;
        }
        // The bean is captured now, so a reload before the user confirms cannot shift which
        // address gets deleted.
        final UserExpressAddressBean address = list.get(position);
        new ConfirmDialog(this).setContent("确定删除此地址吗？").setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onClickLeft() {
            }

            @Override
            public void onClickRight() {
                deleteAddress(address);
            }
        }).show();
    }

    private void deleteAddress(final UserExpressAddressBean address) {
        // The address's current status is sent along with its id.
        CuckooApiUtils.deleteAddress(address.getSa_id(), address.getStatus(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (new CuckooApiResultUtils<String>().getResult(response.body()) != null) {
                    // Posted only after the server accepts, so other screens learn which sa_id is
                    // gone only when it really is.
                    DeleteAddressEvent event = new DeleteAddressEvent();
                    event.setSelectExpId(address.getSa_id());
                    EventBus.getDefault().post(event);
                    // The list is rebuilt from the server instead of removing the row locally.
                    requestData();
                }
            }
        });
    }

    /**
     * The region is picked with the city picker and sent as its codes; the first address becomes the
     * default whatever the box says.
     */
    private void showAddDialog() {
        View form = LayoutInflater.from(this).inflate(R.layout.dialog_add_address, null, false);
        final EditText etName = form.findViewById(R.id.et_address_name);
        final EditText etTel = form.findViewById(R.id.et_address_tel);
        final TextView tvRegion = form.findViewById(R.id.tv_address_region);
        final EditText etDetail = form.findViewById(R.id.et_address_detail);
        final CheckBox cbDefault = form.findViewById(R.id.cb_address_default);
        // Province, city and county codes from the picker. Entries stay null until a pick is made,
        // and TextUtils.isEmpty treats that as "no region".
        final String[] region = new String[3];
        tvRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CityPickerView(UserExpressAddressListActivity.this).showCityPicker(true, new CityPickerView.CityPickCallBack() {
                    @Override
                    public void onSelect(CityDataBean.DataBean.ProvinceListBean province, CityDataBean.DataBean.CityListBean city,
                                         CityDataBean.DataBean.CountyListBean county) {
                        StringBuilder label = new StringBuilder();
                        // A missing level becomes an empty string, so the request never carries
                        // the text "null".
                        region[0] = province == null ? "" : String.valueOf(province.getCode());
                        region[1] = city == null ? "" : String.valueOf(city.getCode());
                        region[2] = county == null ? "" : String.valueOf(county.getCode());
                        if (province != null) label.append(province.getName()).append(" ");
                        if (city != null) label.append(city.getName()).append(" ");
                        if (county != null) label.append(county.getName());
                        // Trimming drops the trailing space when there is no county, e.g. "P C "
                        // becomes "P C".
                        tvRegion.setText(label.toString().trim());
                    }
                });
            }
        });
        // Created before the save listener so that the success callback can dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(form).create();
        form.findViewById(R.id.tv_address_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString().trim();
                String tel = etTel.getText().toString().trim();
                String detail = etDetail.getText().toString().trim();
                // Fields are trimmed first, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(tel) || TextUtils.isEmpty(detail)) {
                    ToastUtil.showShortToast("请填写完整的收货信息");
                    return;
                }
                // Only the province code is required; city and county may be empty strings.
                if (TextUtils.isEmpty(region[0])) {
                    ToastUtil.showShortToast("请选择所在地区");
                    return;
                }
                // With no addresses loaded yet, the new one is sent as default even if the box is
                // unticked. For example, an empty list and an unticked box still give status 1.
                int status = cbDefault.isChecked() || list.isEmpty() ? 1 : 0;
                CuckooApiUtils.addressAddNew(CuckooModelUtils.getUserInfoModel().getToken(), name, tel, region[0], region[1], region[2],
                        detail, status, new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (new CuckooApiResultUtils<String>().getResult(response.body()) != null) {
                                    // On failure the dialog stays open and the typed input is
                                    // kept.
                                    dialog.dismiss();
                                    requestData();
                                }
                            }
                        });
            }
        });
        dialog.show();
    }
}
