/*
 * Shows an about-us screen with a version label and a list of entries fetched from the server,
 * where tapping an entry opens a web page. init builds the views and an empty item list and binds
 * the adapter to that list. It then sends one request tagged with type 1 and shows a progress
 * view. The response arrives as a Message on the handler, which hides the progress view, parses
 * the JSON body, appends one UsDetailItem per array element to the shared list and tells the
 * adapter to redraw. A click reads the tapped item's toUrl and uses its prefix to choose which web
 * activity to start.
 */
package com.elvorio.wsy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvorio.wsy.items.UsDetailItem;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.selrivo.ConfigInfo;
import org.selrivo.net.CallUtils;
import org.selrivo.net.NetConfiguration;
import org.selrivo.net.RetrofitUtils;

public class AboutUsActivity extends UIBaseActivity {

    private TextView versionCodeTextView; // 版本

    private ListView listView;

    private MyAdapter adapter;

    private class ViewHolder {
        TextView name;
    }

    /**
     * Reads straight from arrItems, the same list the handler appends to, so rows appear only
     * after the handler calls notifyDataSetChanged.
     */
    private class MyAdapter extends BaseAdapter {
        LayoutInflater mInflater;

        public MyAdapter() {
            mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return arrItems.size();
        }

        @Override
        public UsDetailItem getItem(int position) {
            return arrItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions, so a row's id changes if an item is ever inserted before
            // it.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            UsDetailItem item = getItem(position);

            // A row is inflated only when the ListView has no recycled view to offer. A recycled
            // row already carries its ViewHolder in its tag, so the findViewById lookup and
            // AutoUtils.autoSize scaling run once per inflated row, not on every bind.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_aboutusdetailes, null);
                holder = new ViewHolder();
                holder.name = convertView
                        .findViewById(R.id.name_aboutusdetail_tv);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Appending an empty string turns the argument into a String, whatever type title has.
            holder.name.setText(item.title + "");

            return convertView;
        }
    }

    /**
     * Shared by the adapter and the handler. init creates it empty before setting the adapter, so
     * getCount never reads a null list.
     */
    private List<UsDetailItem> arrItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        init();
    }

    private void init() {
        waitingBox = findViewById(R.id.section_progress);
        // Brought to front so the progress overlay draws above the list once shown, then hidden
        // until the request is sent.
        waitingBox.bringToFront();
        waitingBox.setVisibility(View.GONE);

        arrItems = new ArrayList<UsDetailItem>();

        findViewById(R.id.btnBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.label_about_us);
        versionCodeTextView = findViewById(R.id.version_code_aboutus_tv);
        versionCodeTextView.setText(Utils.getVersionName(this) + "");

        listView = findViewById(R.id.detail_us_lv);
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String linkPath = arrItems.get(position).toUrl;
                // scheme and host of the shop site, e.g. "https://host"
                String linkStart = "https://www.shopmall.example/weixinpl/mshop/".split("/")[0] + "//"
                        + "https://www.shopmall.example/weixinpl/mshop/".split("/")[2];
                Intent it;
                // Splitting the shop literal on "/" gives "https:", an empty string, then the
                // host. Joining pieces 0 and 2 with "//" rebuilds scheme plus host. Links starting
                // with that prefix open in WebviewTabPageActivity with the no-home flag. Any other
                // link opens in webviewActivity, and both hide the top-right controls.
                if (linkPath.startsWith(linkStart)) {
                    it = new Intent(mContext, WebviewTabPageActivity.class);
                    it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
                    it.putExtra(GlobalConst.WEB_IF_NOHOME, true);
                    it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
                } else {
                    it = new Intent(mContext, webviewActivity.class);
                    it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
                    it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
                }
                startActivity(it);
            }
        });

        CallUtils.getAboutUs serverApi = RetrofitUtils.createApi(this, CallUtils.getAboutUs.class);
        // The 1 is the request type that comes back as the message's "type" value. handleMessage
        // acts only on case 1, so any other number here would leave the response ignored.
        RetrofitUtils.Request(mContext, 1, serverApi.getCall(ConfigInfo.platformId), handler);
        // Shown after the request is queued; handleMessage hides it again whenever it runs with a
        // non-null context.
        showWaitingView();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

    /**
     * Handles the "about us" list response.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            // Without a context the whole message is dropped, including hiding the progress view.
            if (mContext != null) {
                hideWaitingView();
                JSONObject jsContentObj = null;
                int requestType = msg.getData().getInt("type");
                // 1: network error, 2: invalid content, 0: ok
                int baseStateCode = msg.getData().getInt("state");
                String strContent = msg.getData().getString("content");
                // Any state other than a server error is treated as a body to parse. It starts as
                // a content error and becomes OK only when the content parses as a JSON object. A
                // parse exception leaves it at content error, so a malformed body shows the
                // content toast.
                if (baseStateCode != NetConfiguration.NET_RESULT_ERROR_SERVER) {
                    baseStateCode = NetConfiguration.NET_RESULT_ERROR_CONTENT;
                    try {
                        jsContentObj = new JSONObject(strContent);
                        if (jsContentObj != null) {
                            baseStateCode = NetConfiguration.NET_RESULT_OK;
                        } else {
                            baseStateCode = NetConfiguration.NET_RESULT_ERROR_CONTENT;
                        }
                    } catch (Exception ex) {
                    }
                }

                if (baseStateCode == NetConfiguration.NET_RESULT_ERROR_SERVER) {
                    Toast.makeText(mContext, R.string.error_msg_network,
                            Toast.LENGTH_SHORT).show();
                } else if (baseStateCode == NetConfiguration.NET_RESULT_ERROR_CONTENT) {
                    Toast.makeText(mContext, R.string.error_msg_content,
                            Toast.LENGTH_SHORT).show();
                } else {
                    switch (requestType) {
                        case 1:
                            try {
                                String strResult = "";
                                String strErrorMsg = "";
                                JSONArray jaItems = null;

                                strResult = jsContentObj.getString(GlobalConst._STATUS);
                                // The body's "result" field is compared as a string with
                                // RESULT_OK. A mismatch shows the server's "msg" text, and a
                                // missing field or array throws JSONException, which shows the
                                // generic content-error toast.
                                if (strResult != null && strResult.equals(GlobalConst.RESULT_OK)) {
                                    jaItems = jsContentObj.getJSONArray("aboutUsList");
                                    int itemCount = jaItems.length();
                                    for (int i = 0; i < itemCount; i++) {
                                        JSONObject joItem = jaItems.getJSONObject(i);

                                        UsDetailItem Item = new UsDetailItem();
                                        Item.setPropertys(joItem);
                                        // Items are only appended, never cleared, so every handled
                                        // response adds to what the list shows.
                                        arrItems.add(Item);
                                    }
                                    // Called once after the loop, so the list redraws a single
                                    // time per response.
                                    adapter.notifyDataSetChanged();

                                } else {
                                    strErrorMsg = jsContentObj
                                            .getString(GlobalConst._MSG);
                                    Toast.makeText(mContext, strErrorMsg,
                                            Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                Toast.makeText(mContext, R.string.error_msg_content,
                                        Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            }
        }

    };

}
