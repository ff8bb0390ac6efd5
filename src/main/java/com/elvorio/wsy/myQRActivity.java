/*
 * Shows the current user's name, portrait and QR-code images on one screen. onCreate inflates the
 * layout, then initView finds the views, sizes the two QR images and shows or hides the llWeixin
 * row. initData then fills those views, so it depends on the order of the two calls. The back
 * button finishes the activity.
 */
package com.elvorio.wsy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.selrivo.MyUtil;
import org.selrivo.imageview.round.RoundedImageView;
import org.selrivo.net.NetConfiguration;

public class myQRActivity extends MyBaseActivity {

	RoundedImageView iv_photo;
	TextView tvName;
	ImageView ivQR1, ivQR2;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr);
		
		initView();
		initData();
    }
       
    void initView() {
    	
		((TextView) findViewById(R.id.tvTitle)).setText("我的二维码");
		findViewById(R.id.btnBack).setOnClickListener(this);
		
		iv_photo = findViewById(R.id.iv_photo);
		tvName = findViewById(R.id.tvName);
		ivQR1 = findViewById(R.id.ivQR1);
		ivQR2 = findViewById(R.id.ivQR2);
		
		// Each QR image takes half of the screen width minus 40dp. With SCR_WIDTH 1080 and 40dp at
		// 120px, that gives (1080-120)/2 = 480px.
		int width = (myglobal.SCR_WIDTH - MyUtil.convertDipToPixels(mContext, 40)) / 2;
		
		LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) ivQR1.getLayoutParams();
		if (lp1 != null) {
			// Width and height are set to the same value so that each QR image is square.
			lp1.width = width;
			lp1.height = width;
			ivQR1.setLayoutParams(lp1);
		}
		LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ivQR2.getLayoutParams();
		if (lp2 != null) {
			lp2.width = width;
			lp2.height = width;
			ivQR2.setLayoutParams(lp2);
		}
		
		// initData uses the same validity test, so the first QR image is loaded only when its row
		// is visible.
		if(MyUtil.isValid(myglobal.user.getWeixin()))
			findViewById(R.id.llWeixin).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.llWeixin).setVisibility(View.GONE);
		
	}
    
    
    void initData() {
    	
    	tvName.setText(myglobal.user.getUserName());
    	
		// The portrait is requested at the potraitSize dimension for both width and height.
		showImageByLoader(NetConfiguration.getPortraitURL(myglobal.user.getUserIdx(), 0, true, (int)getResources().getDimension(R.dimen.potraitSize), (int)getResources().getDimension(R.dimen.potraitSize)), iv_photo, optionsPortrait, 0);
    	
    	
    	if(MyUtil.isValid(myglobal.user.getWeixin()))
        	showImageByLoader(myglobal.user.getWeixinQR(), ivQR1, optionsBanner, 1);		
		
    	// The Android app QR kind with the user's index builds the app QR URL.
    	showImageByLoader(UtilsMe.getQrcodeUrl(GlobalConst.QRCORD_ANZHUO, myglobal.user.getUserIdx()), ivQR2, optionsBanner, 1);
    }
       
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnBack:
				finish();
                break;
        }
    }

   
}
