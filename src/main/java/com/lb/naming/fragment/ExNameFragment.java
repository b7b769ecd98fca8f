/*
 * Collects a surname, given name, sex and birth date and hour, and opens NameDetailActivity with
 * lunar-calendar data and dictionary entries for each character. onCreateView binds views and
 * seeds dates with the current moment, and initBaseView then wires listeners and restores the last
 * submitted values from PreferenceUtil. The birth time is picked in a bottom Dialog of four
 * WheelViews, whose listeners keep mDate (display text) and dateSet (numbers) in step; confirming
 * writes dateString, which is later split into year, month, day and hour. clickIvEx loads the
 * character dictionary, requesting storage permission when the database cannot be opened,
 * validates the input, and either navigates or stashes the input in name2/fname2/exbirth2 and
 * shows the ad dialog, after which startToDetail can finish from those values.
 */
package com.lb.naming.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lb.naming.MainActivity;
import com.lb.naming.R;
import com.lb.naming.activity.NameDetailActivity;
import com.lb.naming.application.App;
import com.lb.naming.base.BaseFragment;
import com.lb.naming.bean.MingZi;
import com.lb.naming.bean.Zi;
import com.lb.naming.util.AppConstant;
import com.lb.naming.util.CommonUtil;
import com.lb.naming.util.DBManager;
import com.lb.naming.util.DialogClickInterface;
import com.lb.naming.util.DictionaryUtil;
import com.lb.naming.util.LunarManager;
import com.lb.naming.util.NotifyUtil;
import com.lb.naming.util.PreferenceUtil;
import com.lb.naming.wheelview.AbstractWheelTextAdapter;
import com.lb.naming.wheelview.OnWheelChangedListener;
import com.lb.naming.wheelview.OnWheelScrollListener;
import com.lb.naming.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import p.a.a.b;
import p.a.a.c_2;
import p.a.a.d_2;
import p.a.a.f_2;
import p.a.a.g;
import p.a.a.i_2;

public class ExNameFragment extends BaseFragment {
    public g al;
    /**
     * The bottom date-picker dialog. It is kept in a field so showBottomDialog can refuse to open
     * a second one while this one is still showing.
     */
    public Dialog dialog;
    /**
     * Fallback values for startToDetail, used only when the edit texts are null. clickIvEx
     * overwrites all three just before it calls showAdOrPro.
     */
    public String name2 = "获取";
    public String fname2 = "错误";
    public String exbirth2 = "2020/03/04";
    /**
     * Passed to every CalendarTextAdapter. setTextViewStyle hands them to
     * TextView.setTextSize(float), which reads the number as scaled pixels.
     */
    public final int MAX_TEXT_SIZE = 18;
    public final int MIN_TEXT_SIZE = 10;
    @Override
    public int getBaseLayoutId() {
        return 0;
    }

    /**
     * The layout is inflated directly in onCreateView from fragment_ex_name, not through these
     * ids.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }
    @Override
    public void initBaseView(Bundle savedInstanceState) {
        setBottomImageView();
        setEx();
        Log.e("asdasd","3");
    }

    @Override
    public void finishCreateView(Bundle state) {

    }
    /**
     * Tapping this view runs clickIvEx through the shared click listener in setEx, and its touch
     * listener scales it as press feedback.
     */
    @BindView(R.id.iv_ex)
    public RelativeLayout iv_ex;
    @BindView(R.id.tv_nhint)
    public TextView tv_nhint;
    @BindView(R.id.tv_hint)
    public TextView tv_hint;
    @BindView(R.id.iv_11)
    public ImageView iv_11;
    @BindView(R.id.radio_mm)
    public RadioButton radio_mm;
    @BindView(R.id.radio_gg)
    public RadioButton radio_gg;
    @BindView(R.id.et_name)
    public EditText et_name;
    @BindView(R.id.et_fname)
    public EditText et_fname;
    /**
     * Birth date and hour in the form "2020.03.04 8时", written when the picker is confirmed or
     * restored by setDefault. It stays empty until then, and the empty value makes the submit
     * checks report the missing birthday.
     */
    public String dateString="";
    @BindView(R.id.tv_getname_month)
    public TextView tv_getname_month;
    @BindView(R.id.tv_getname_day)
    public TextView tv_getname_day;
    @BindView(R.id.tv_date)
    public TextView tv_date;

    public LunarManager.LunarCalendar lunar;
    /**
     * Completes navigation from fields and the values stashed by clickIvEx, with the same
     * validation but no VIP branch and no dictionary loading. DictionaryUtil.allZis must therefore
     * already be filled, as onViewCreated or clickIvEx do.
     */
    public void startToDetail() {
        if(adAnyLayer!=null&&adAnyLayer.b()){
            adAnyLayer.a();
        }
        String name=name2;
        String fname=fname2;
        String exbirth=exbirth2;
        // Each edit text overrides its stashed fallback only when the bound view still exists.
        if(et_name!=null){
             name = et_name.getText().toString();
        }
        if(et_fname!=null){
            fname = et_fname.getText().toString();
        }

        // Turns dateString into four dot-separated parts. For example, "2020.03.04 8时" becomes
        // "2020.03.04 8" and then "2020.03.04.8". An empty dateString stays empty and fails the
        // check below.
        String birth = dateString.replace("时", "").replace(" ", ".");
        // 0 means the radio_gg button, 1 means radio_mm and -1 means neither is checked.
        // setDefault restores the same codes from "exsex".
        int sex = -1;
        if (radio_gg.isChecked()) {
            sex = 0;
        } else if (radio_mm.isChecked()) {
            sex = 1;
        }

        // All four inputs must be present. Otherwise the else branch toasts a hint for the first
        // missing one.
        if (!TextUtils.isEmpty(fname)&& !TextUtils.isEmpty(birth) && sex != -1 && !TextUtils.isEmpty(name)) {
            ArrayList<Zi> fns = new ArrayList<>();
            List<Zi> ns = new ArrayList<>();
            boolean fz = false;
            boolean nz = false;
            // A two-character surname is looked up one character at a time. Any other length, in
            // practice one because of the LengthFilter(2) in setEx, is looked up as a whole. One
            // missing character leaves fz false.
            if (fname.length() == 2) {
                if (DictionaryUtil.allZis.get(fname.substring(0, 1)) == null || DictionaryUtil.allZis.get(fname.substring(1, 2)) == null) {
                    fz = false;
                } else {
                    fns.add(DictionaryUtil.allZis.get(fname.substring(0, 1)));
                    fns.add(DictionaryUtil.allZis.get(fname.substring(1, 2)));
                    fz = true;
                }
            } else {
                if (DictionaryUtil.allZis.get(fname) == null) {
                    fz = false;
                } else {
                    fns.add(DictionaryUtil.allZis.get(fname));
                    fz = true;
                }
            }
            // The given name follows the same rule as the surname. For example, a name of "子涵"
            // needs both "子" and "涵" in allZis before nz becomes true.
            if (name.length() == 2) {
                if (DictionaryUtil.allZis.get(name.substring(0, 1)) == null || DictionaryUtil.allZis.get(name.substring(1, 2)) == null) {
                    nz = false;
                } else {
                    ns.add(DictionaryUtil.allZis.get(name.substring(0, 1)));
                    ns.add(DictionaryUtil.allZis.get(name.substring(1, 2)));
                    nz = true;

                }
            } else {
                if (DictionaryUtil.allZis.get(name) == null) {
                    nz = false;
                } else {
                    ns.add(DictionaryUtil.allZis.get(name));
                    nz = true;
                }
            }
            // Only when every character was found are the inputs saved under the "ex" keys, which
            // setDefault reads back next time.
            if (fz && nz) {//都存在
                    PreferenceUtil.put("exsex", sex);
                    PreferenceUtil.put("exfname", fname);
                    PreferenceUtil.put("exname", name);
                // exbirth here is the tv_date text that clickIvEx stashed in exbirth2, in the
                // "2020/03/04" form. dateString is saved beside it so that setDefault restores
                // both together.
                if (et_fname.getText() != null) {
                    PreferenceUtil.put("exbirth", exbirth);
                    PreferenceUtil.put("dateString", dateString);
                } else {
                    PreferenceUtil.put("exbirth", "2020/03/02");
                }
                LunarManager m = new LunarManager();
                // The four parts are parsed as integers. For example, "2020.03.04.8" gives year
                // 2020, month 3, day 4 and hour 8, and these are passed to solar2lunar.
                String[] date = birth.split("\\.");
                int year = Integer.parseInt(date[0]);
                int month = Integer.parseInt(date[1]);
                int day = Integer.parseInt(date[2]);
                int hour = Integer.parseInt(date[3]);
                LunarManager.LunarCalendar lunarCalendar = m.solar2lunar(year, month, day, hour);

                Intent intent = new Intent(getActivity(), NameDetailActivity.class);
                // Copies every lunar field into extras under the keys used by putLunar.
                putLunar(intent, lunarCalendar);
                intent.putExtra("title_type", 1);
                // fns stays an ArrayList, not a List, so it can be passed to Intent.putExtra as a
                // Serializable.
                intent.putExtra("fns", fns);// 姓
                MingZi mingZi = new MingZi(0, name, sex, name.length(), new int[5]);
                mingZi.setZis(ns);
                // countOne receives the surname characters together with the MingZi before the
                // MingZi is packed into the intent.
                DictionaryUtil.countOne(fns, mingZi);
                intent.putExtra("mz", mingZi);// 名字
                  // The sex is also stored under "sex", separate from "exsex", just before the
                  // detail screen starts.
                  PreferenceUtil.put("sex", sex);
                  startActivity(intent);



            } else {
                // Shown when any character of the surname or name has no dictionary entry.
                showErrorDialog();
            }
        } else {
            // The checks run in the same order as the required fields: sex, surname, name, then
            // birthday. Only the first problem is reported, and the outer condition ensures at
            // least one of them matches.
            String hint = "";
            if (sex == -1) {
                hint = "请选择性别";
            } else if (TextUtils.isEmpty(fname)) {
                hint = "请输入姓氏";
            }else if (TextUtils.isEmpty(name)) {
                hint = "请输入名字";
            } else if (TextUtils.isEmpty(birth)) {
                hint = "请选择生日";
            }

            Toast.makeText(getActivity(), hint, Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Wires the focus, text, touch and click listeners, fills the month and day labels with
     * today's date, limits both name fields, and restores saved input.
     */
    private void setEx() {


        // Shows the cursor only while a field has focus. The same listener instance is reused for
        // et_name below, so it branches on the view id.
        et_fname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                switch (v.getId()) {
                    case R.id.et_fname:
                        if(et_fname==null){
                            return;
                        }
                        et_fname.setCursorVisible(hasFocus);
                        break;
                    case R.id.et_name:
                        if(et_name==null){
                            return;
                        }
                        et_name.setCursorVisible(hasFocus);
                        break;

                    default:
                        break;

                }
            }
        });
        et_name.setOnFocusChangeListener(et_fname.getOnFocusChangeListener());
        // Hides the tv_nhint placeholder while the name has text and shows it again when the name
        // is emptied. When App.typeface is set, that typeface is applied to the typed text.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    if (App.typeface != null) {
                        et_name.setTypeface(App.typeface);

                   }
                    tv_nhint.setVisibility(View.GONE);
                } else {
                    tv_nhint.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Does the same for the surname field, toggling tv_hint instead.
        et_fname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    if (App.typeface != null) {
                        et_fname.setTypeface(App.typeface);

                    }
                    tv_hint.setVisibility(View.GONE);
                } else {
                    tv_hint.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Calendar.MONTH is zero-based, so the label arrays below are indexed with it directly,
        // while the day uses DAY_OF_MONTH minus 1. For example, March 4 reads monthOfToday[2] and
        // dayOfToday[3].
        Calendar cal = Calendar.getInstance();
        String birth = "" + (cal.get(Calendar.YEAR)) + "." +
                (cal.get(Calendar.MONTH) + 1) + "." +
                (cal.get(Calendar.DAY_OF_MONTH)) + "." +
                cal.get(Calendar.HOUR_OF_DAY);

        tv_getname_month.setText(AppConstant.monthOfToday[cal.get(Calendar.MONTH)]);
        tv_getname_day.setText(AppConstant.dayOfToday[cal.get(Calendar.DAY_OF_MONTH)-1]);
        // LengthFilter(2) caps both fields at two characters, which matches the one- or
        // two-character lookups in clickIvEx and startToDetail.
        InputFilter[] f = {CommonUtil.getInputFilter(), new InputFilter.LengthFilter(2)};

        et_fname.setFilters(f);
        et_name.setFilters(f);
        // setDefault runs after the TextWatchers are attached, so restored text also hides the
        // placeholder hints and applies the typeface through onTextChanged.
        setDefault(radio_gg, radio_mm, et_fname, tv_date,et_name);

        // Shrinks iv_ex to 90% on press and restores it on release, each over 50 ms. It returns
        // false so the event continues on and the click listener still fires.
        iv_ex.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {


                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iv_ex.animate().scaleX(0.9f).scaleY(0.9f)
                                    .setDuration(50)
                                    .start();
                        }
                    });
                }
                if(event.getAction() == MotionEvent.ACTION_UP) {

                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iv_ex.animate().scaleX(1f).scaleY(1f)
                                    .setDuration(50)
                                    .start();
                        }
                    });
                }

                return false;
            }
        });
        // One listener serves all six views and branches on the clicked view's id.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                switch (v.getId()) {

                    // Only the text colors are changed here. The checked state comes from the
                    // RadioButtons themselves and is read later through isChecked.
                    case R.id.radio_mm:
                        radio_gg.setTextColor(getResources().getColor(R.color.name_no_select));
                        radio_mm.setTextColor(getResources().getColor(R.color.name_select));
                        break;
                    case R.id.radio_gg:
                        radio_gg.setTextColor(getResources().getColor(R.color.name_select));
                        radio_mm.setTextColor(getResources().getColor(R.color.name_no_select));
                        break;
                    // Tapping a non-empty field moves the cursor to the end of its text.
                    case R.id.et_fname:
                        int length2 = et_fname.getText().length();
                        if (length2 > 0)

                            et_fname.setSelection(length2);

                        break;
                    case R.id.et_name:
                        int length = et_name.getText().length();
                        if (length > 0)

                            et_name.setSelection(length);
                        break;
                    case R.id.iv_ex:
                        clickIvEx();
                        break;
                    // Focus is cleared before the picker opens, so neither edit text keeps its
                    // cursor behind the dialog.
                    case R.id.tv_date:
                        et_fname.clearFocus();
                        et_name.clearFocus();
                        showBottomDialog(1);
                        break;

                    default:
                        et_fname.clearFocus();
                        et_name.clearFocus();
                        break;

                }
            }
        };

        radio_mm.setOnClickListener(listener);
        radio_gg.setOnClickListener(listener);
        et_fname.setOnClickListener(listener);
        et_name.setOnClickListener(listener);
        iv_ex.setOnClickListener(listener);
        tv_date.setOnClickListener(listener);

    }
    /**
     * Makes iv_11 a square whose side is the larger of screen width plus 200 and screen height
     * plus status bar plus 200. For example, on a 1080x2160 screen with a 63 px status bar, s1 is
     * 1280 and s2 is 2423, so the square is 2423 px.
     */
    public void setBottomImageView() {
        //获取状态栏高度
        int statusBarHeight = -1;
        // If the status_bar_height resource is not found, statusBarHeight stays -1, which lowers
        // s2 by one pixel.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }


        // The cast requires iv_11's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_11.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int s1 = dm.widthPixels+200;
        int s2 = dm.heightPixels + statusBarHeight+200;
        Log.e("saasda",statusBarHeight+"");
        if (s1 > s2) {
            layoutParams.width = s1;
            layoutParams.height = s1;
        } else {
            layoutParams.width = s2;
            layoutParams.height = s2;
        }
        iv_11.setLayoutParams(layoutParams);

    }
    /**
     * Animates the view's leftMargin from before to now over 1600 ms, rewriting the layout params
     * on every frame. The view's parent must give it RelativeLayout.LayoutParams.
     */
    public void setSlide(View view, int before, int now) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(before, now);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (int) animation.getAnimatedValue();

                RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

                buttonLayoutParams.leftMargin = curValue;

                view.setLayoutParams(buttonLayoutParams);
            }
        });
        valueAnimator.setDuration(1600);
        valueAnimator.start();
    }
    /**
     * The submit handler. It ensures the character dictionary is loaded, validates the inputs,
     * then either opens NameDetailActivity or routes through showAdOrPro, depending on the "pro"
     * preference and CommonUtil.isRealVip.
     */
    private void clickIvEx() {
        // A null database leads to the storage-permission path. Otherwise the dictionaries are
        // filled only when they are empty, and the database is closed right after.
        SQLiteDatabase db=DBManager.openDatabase(getActivity());
        if(db==null){
            // The permission path returns only when a permission is missing. If both are granted
            // but the database is still null, execution continues, and the empty-allZis check
            // below shows the error dialog.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // "hasQuest" makes the explanation dialog appear only once. Later clicks without
                // permission just show the toast.
                if(!PreferenceUtil.getBoolean("hasQuest",false)){
                    PreferenceUtil.put("hasQuest",true);
                    NotifyUtil.setHomePermission(requireContext(), new DialogClickInterface() {
                        @Override
                        public void onKnow() {

                            // Request code 111 is matched in onRequestPermissionsResult, which
                            // runs clickIvEx again once both permissions are granted.
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 111);

                        }

                        @Override
                        public void onRefused() {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(requireContext(),"功能无法使用，需开启存储权限",Toast.LENGTH_SHORT).show();

                                }
                            });

                        }
                    });
                }else{
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(requireContext(),"功能无法使用，需开启存储权限",Toast.LENGTH_SHORT).show();

                        }
                    });
                }
                return;
            }
        }else{
            // Loading only when zis or allZis is null or empty keeps repeated clicks from
            // rereading the database.
            if (DictionaryUtil.zis == null || DictionaryUtil.zis.size() == 0) {
                DictionaryUtil.zis = DictionaryUtil.getMZiFromDB(db);
            }
            if (DictionaryUtil.allZis == null || DictionaryUtil.allZis.size() == 0) {
                DictionaryUtil.allZis = DictionaryUtil.getAllZiFromDB(db);
            }
            db.close();
        }

        et_fname.clearFocus();
        et_name.clearFocus();
        String name = et_name.getText().toString();
        String fname = et_fname.getText().toString();
        String birth = dateString.replace("时", "").replace(" ", ".");
        int sex = -1;
        if (radio_gg.isChecked()) {
            sex = 0;
        } else if (radio_mm.isChecked()) {
            sex = 1;
        }

        if (!TextUtils.isEmpty(fname)&& !TextUtils.isEmpty(birth) && sex != -1 && !TextUtils.isEmpty(name)) {
            ArrayList<Zi> fns = new ArrayList<>();
            List<Zi> ns = new ArrayList<>();
            boolean fz = false;
            boolean nz = false;
            // Stops early when the dictionary could not be loaded, for example when the database
            // was unavailable, because every lookup below needs allZis.
            if(DictionaryUtil.allZis==null||DictionaryUtil.allZis.size()==0){
                showErrorDialog();
                return;
            }
            if (fname.length() == 2) {
                if (DictionaryUtil.allZis.get(fname.substring(0, 1)) == null || DictionaryUtil.allZis.get(fname.substring(1, 2)) == null) {
                    fz = false;
                } else {
                    fns.add(DictionaryUtil.allZis.get(fname.substring(0, 1)));
                    fns.add(DictionaryUtil.allZis.get(fname.substring(1, 2)));
                    fz = true;
                }
            } else {
                if (DictionaryUtil.allZis.get(fname) == null) {
                    fz = false;
                } else {
                    fns.add(DictionaryUtil.allZis.get(fname));
                    fz = true;
                }
            }
            if (name.length() == 2) {
                if (DictionaryUtil.allZis.get(name.substring(0, 1)) == null || DictionaryUtil.allZis.get(name.substring(1, 2)) == null) {
                    nz = false;
                } else {
                    ns.add(DictionaryUtil.allZis.get(name.substring(0, 1)));
                    ns.add(DictionaryUtil.allZis.get(name.substring(1, 2)));
                    nz = true;

                }
            } else {
                if (DictionaryUtil.allZis.get(name) == null) {
                    nz = false;
                } else {
                    ns.add(DictionaryUtil.allZis.get(name));
                    nz = true;
                }
            }
            if (fz && nz) {//都存在
                // There are three outcomes. If "pro" is true, or CommonUtil.isRealVip returns
                // true, the user goes straight to the detail screen. Otherwise the input is
                // stashed and the ad dialog is shown, so startToDetail can finish later.
                if(PreferenceUtil.getBoolean("pro",false)){//若已开通vip
                    PreferenceUtil.put("exsex", sex);
                    PreferenceUtil.put("exfname", fname);
                    PreferenceUtil.put("exname", name);
                    // exbirth stores the visible "2020/03/04" text, which setDefault puts back
                    // into tv_date, while dateString keeps the parseable form with the hour.
                    PreferenceUtil.put("exbirth", tv_date.getText().toString());
                    PreferenceUtil.put("dateString", dateString);
                    LunarManager m = new LunarManager();
                    String[] date = birth.split("\\.");
                    int year = Integer.parseInt(date[0]);
                    int month = Integer.parseInt(date[1]);
                    int day = Integer.parseInt(date[2]);
                    int hour = Integer.parseInt(date[3]);
                    LunarManager.LunarCalendar lunarCalendar = m.solar2lunar(year, month, day, hour);

                    Intent intent = new Intent(getActivity(), NameDetailActivity.class);
                    putLunar(intent, lunarCalendar);
                    intent.putExtra("title_type", 1);
                    intent.putExtra("fns", fns);// 姓
                    MingZi mingZi = new MingZi(0, name, sex, name.length(), new int[5]);
                    mingZi.setZis(ns);
                    DictionaryUtil.countOne(fns, mingZi);
                    intent.putExtra("mz", mingZi);// 名字
                    PreferenceUtil.put("sex", sex);
                    startActivity(intent);


                }else if(!CommonUtil.isRealVip()){
                    // Stashed so that startToDetail has the input even if the edit texts are gone
                    // by the time it runs.
                    name2=name;
                    fname2=fname;
                    exbirth2=tv_date.getText().toString();
                    showAdOrPro();
                }else{
                    PreferenceUtil.put("exsex", sex);
                    PreferenceUtil.put("exfname", fname);
                    PreferenceUtil.put("exname", name);
                    PreferenceUtil.put("exbirth", tv_date.getText().toString());
                    PreferenceUtil.put("dateString", dateString);
                    LunarManager m = new LunarManager();
                    String[] date = birth.split("\\.");
                    int year = Integer.parseInt(date[0]);
                    int month = Integer.parseInt(date[1]);
                    int day = Integer.parseInt(date[2]);
                    int hour = Integer.parseInt(date[3]);
                    LunarManager.LunarCalendar lunarCalendar = m.solar2lunar(year, month, day, hour);

                    Intent intent = new Intent(getActivity(), NameDetailActivity.class);
                    putLunar(intent, lunarCalendar);
                    intent.putExtra("title_type", 1);
                    intent.putExtra("fns", fns);// 姓
                    MingZi mingZi = new MingZi(0, name, sex, name.length(), new int[5]);
                    mingZi.setZis(ns);
                    DictionaryUtil.countOne(fns, mingZi);
                    intent.putExtra("mz", mingZi);// 名字
                    PreferenceUtil.put("sex", sex);
                    startActivity(intent);


                }


            } else {
                showErrorDialog();

            }

        } else {
            String hint = "";
            if (sex == -1) {
                hint = "请选择性别";
            } else if (TextUtils.isEmpty(fname)) {
                hint = "请输入姓氏";
            }else if (TextUtils.isEmpty(name)) {
                hint = "请输入名字";
            } else if (TextUtils.isEmpty(birth)) {
                hint = "请选择生日";
            }

            Toast.makeText(getActivity(), hint, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Wheel state: mDate holds the selected item text per wheel, such as "2020年", "3月", "4日" and
     * "8时", and dateSet holds the same values as numbers. showBottomDialog's confirm button builds
     * dateString from both.
     */
    public String mDate[] = new String[4];// 设置默认值
    public int mDsz = 1;
    /**
     * Today's year, month (1 to 12), day and hour (0 to 23), set in onCreateView. initWheelView
     * starts every picker opening from these values, not from dateSet, so the wheels reopen at
     * that moment rather than at the last choice.
     */
    public int[] dates = new int[4];
    public int oDsz = 0;
    public int[] dateSet = new int[]{0, 0, 0, 0};
    // 4个WheelView
    private void initWheelView(WheelView wv1, WheelView wv2, WheelView wv3, WheelView wv4) {
        // The lists are cleared because initWheelView runs each time the dialog opens. Without
        // this the items would be appended again and repeated.
        arry_day.clear();
        arry_month.clear();
        arry_year.clear();
        arry_time.clear();
        // 1. 设置年
        for (int i = 1901; i <= 2099; i++) {
            arry_year.add(i + "年");
        }
        mDate[0] = dates[0] + "年";// 设置默认值
        dateSet[0] = dates[0];// 设置默认值
        // Wheel index is year - 1901, e.g. 2020 gives 119, so dates[0] must lie between 1901 and
        // 2099 for that item to exist. MAX_TEXT_SIZE and MIN_TEXT_SIZE are the sizes
        // setTextViewStyle gives the selected item and the others.
        wv1Adapter = new CalendarTextAdapter(getActivity(), arry_year, dates[0] - 1901, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wv1.setVisibleItems(5);
        wv1.setViewAdapter(wv1Adapter);
        wv1.setCurrentItem(dates[0] - 1901);// 设置默认值
        setTextViewStyle(mDate[0], wv1Adapter);
        // 2. 设置月
        for (int i = 1; i <= 12; i++) {
            arry_month.add(i + "月");
        }
        mDate[1] = dates[1] + "月";// 设置默认值
        dateSet[1] = dates[1];// 设置默认值
        // The month list starts at "1月", so the index is month minus 1. For example, March is
        // index 2.
        wv2Adapter = new CalendarTextAdapter(getActivity(), arry_month, dates[1] - 1, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wv2.setVisibleItems(5);
        wv2.setViewAdapter(wv2Adapter);
        wv2.setCurrentItem(dates[1] - 1);// 设置默认值
        setTextViewStyle(mDate[1], wv2Adapter);
        // 3. 设置日
        int mDay;
        // 设置滑动到的日期
        if (dates[1] == 4 || dates[1] == 6 || dates[1] == 9 || dates[1] == 11) {
            mDay = 30;
        } else if (dates[1] == 2) {
            if (CommonUtil.isRunNian(dates[0])) {
                mDay = 29;
            } else {
                mDay = 28;
            }
        } else {
            mDay = 31;
        }
        for (int i = 1; i <= mDay; i++) {
            arry_day.add(i + "日");
        }
        mDate[2] = dates[2] + "日";// 设置默认值
        dateSet[2] = dates[2];// 设置默认值
        // The day list starts at "1日", so a default day of 4 is index 3. The day must not exceed
        // mDay, or the index has no item.
        wv3Adapter = new CalendarTextAdapter(getActivity(), arry_day, dates[2] - 1, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wv3.setVisibleItems(5);
        wv3.setViewAdapter(wv3Adapter);
        wv3.setCurrentItem(dates[2] - 1);// 设置默认值
        setTextViewStyle(mDate[2], wv3Adapter);
        // 4. 设置时间
        for (int i = 0; i <= 23; i++) {
            arry_time.add(i + "时");
        }
        mDate[3] = dates[3] + "时";// 设置默认值
        dateSet[3] = dates[3];// 设置默认值
        // The hour list starts at "0时", so the hour equals its index. For example, 8 is item 8.
        wv4Adapter = new CalendarTextAdapter(getActivity(), arry_time, dates[3], MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wv4.setVisibleItems(5);
        wv4.setViewAdapter(wv4Adapter);
        wv4.setCurrentItem(dates[3]);// 设置默认值
        setTextViewStyle(mDate[3], wv4Adapter);
        // 添加change事件
        initListener(wv1, wv2, wv3, wv4);

    }

    /**
     * These lists back the adapters. arry_day is cleared and refilled in place by the year and
     * month listeners whenever the day count changes.
     */
    public ArrayList<String> arry_year = new ArrayList<>();
    public ArrayList<String> arry_month = new ArrayList<>();
    public ArrayList<String> arry_day = new ArrayList<>();
    public ArrayList<String> arry_time = new ArrayList<>();

    public CalendarTextAdapter wv1Adapter;
    public CalendarTextAdapter wv2Adapter;
    public CalendarTextAdapter wv3Adapter;
    public CalendarTextAdapter wv4Adapter;
    /**
     * Wheel adapter over a list of strings, using the item_birth_year layout with the temp_value
     * text view. currentItem and both sizes go to the base class, which also supplies the
     * getTextViews used by setTextViewStyle.
     */
    public class CalendarTextAdapter extends AbstractWheelTextAdapter {
        public ArrayList<String> list;

        public CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize,
                                      int minsize) {
            super(context, R.layout.item_birth_year, R.id.temp_value, currentItem, maxsize, minsize);
            this.list = list;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            // Count and text both read the list field, so items follow whatever list the adapter
            // currently holds.
            return list.size();
        }

        @Override
        public CharSequence getItemText(int index) {
            return list.get(index) + "";
        }

        public void setList(ArrayList<String> list) {
            this.list = list;
        }

    }

    /**
     * 添加4个WheelView change时的listener
     *
     * @param wv1
     * @param wv2
     * @param wv3
     * @param wv4
     */
    private void initListener(WheelView wv1, WheelView wv2, WheelView wv3, WheelView wv4) {

        // After updating the year, the day list is rebuilt only when February is selected, since
        // no other month's length depends on the year. For example, February 29 in 2020 moved to
        // 2021 clamps the day to 28 and selects index 27.
        wv1.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) wv1Adapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, wv1Adapter);
                mDate[0] = currentText;
                dateSet[0] = Integer.parseInt(mDate[0].replace("年", ""));
                if ("2月".equals(mDate[1])) {
                    int day = 28;
                    if (CommonUtil.isRunNian(dateSet[0])) {
                        day = 29;
                    } else {
                        day = 28;
                    }
                    arry_day.clear();
                    for (int i = 1; i <= day; i++) {
                        arry_day.add(i + "日");
                    }
                    mDate[2] = (dateSet[2] > day ? day : dateSet[2]) + "日";
                    dateSet[2] = (dateSet[2] > day ? day : dateSet[2]);
                    // A fresh adapter is installed because arry_day changed size. setCurrentItem
                    // comes after setViewAdapter so the clamped day is selected in the new list.
                    wv3Adapter = new CalendarTextAdapter(getActivity(), arry_day, dateSet[2] - 1, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
                    wv3.setVisibleItems(5);
                    wv3.setViewAdapter(wv3Adapter);
                    wv3.setCurrentItem(dateSet[2] - 1);
                }
            }
        });
        // The same update runs again when scrolling stops, so mDate, dateSet and the highlight
        // match the item the wheel settles on.
        wv1.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) wv1Adapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, wv1Adapter);
                mDate[0] = currentText;
                dateSet[0] = Integer.parseInt(mDate[0].replace("年", ""));
            }
        });

        // Every month change rebuilds the day list. The initial 29 is always overwritten by one of
        // the branches. For example, January 31 moved to April gives 30 days, and the day clamps
        // to 30.
        wv2.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) wv2Adapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, wv2Adapter);
                mDate[1] = currentText;
                dateSet[1] = Integer.parseInt(mDate[1].replace("月", ""));
                arry_day.clear();
                int day = 29;
                if (dateSet[1] == 4 || dateSet[1] == 6 || dateSet[1] == 9 || dateSet[1] == 11) {
                    day = 30;
                } else if (dateSet[1] == 2) {
                    if (CommonUtil.isRunNian(dateSet[0])) {
                        day = 29;
                    } else {
                        day = 28;
                    }
                } else {
                    day = 31;
                }
                arry_day.clear();
                for (int i = 1; i <= day; i++) {
                    arry_day.add(i + "日");
                }
                // The day is clamped before both mDate[2] and dateSet[2] are written, so the two
                // never disagree and the new index stays within the rebuilt list.
                mDate[2] = (dateSet[2] > day ? day : dateSet[2]) + "日";
                dateSet[2] = (dateSet[2] > day ? day : dateSet[2]);
                wv3Adapter = new CalendarTextAdapter(getActivity(), arry_day, dateSet[2] - 1, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
                wv3.setVisibleItems(5);
                wv3.setViewAdapter(wv3Adapter);
                wv3.setCurrentItem(dateSet[2] - 1);

            }
        });
        wv2.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) wv2Adapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, wv2Adapter);
                mDate[1] = currentText;
                dateSet[1] = Integer.parseInt(mDate[1].replace("月", ""));
            }
        });

        // Day and hour changes only record the selection. No other wheel depends on them.
        wv3.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) wv3Adapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, wv3Adapter);
                mDate[2] = currentText;
                dateSet[2] = Integer.parseInt(mDate[2].replace("日", ""));

            }
        });
        wv3.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) wv3Adapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, wv3Adapter);
                mDate[2] = currentText;
                dateSet[2] = Integer.parseInt(mDate[2].replace("日", ""));
            }
        });

        wv4.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) wv4Adapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, wv4Adapter);
                mDate[3] = currentText;
                dateSet[3] = Integer.parseInt(mDate[3].replace("时", ""));
            }
        });
        wv4.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) wv4Adapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, wv4Adapter);
                mDate[3] = currentText;
                dateSet[3] = Integer.parseInt(mDate[3].replace("时", ""));
            }
        });

    }

    /**
     * 设置文字的大小
     *
     * @param selectedText
     * @param adapter
     */
    public void setTextViewStyle(String selectedText, CalendarTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTextViews();
        int size = arrayList.size();
        Log.i("zzz",size+","+selectedText);
        for (int i = 0; i < size; i++) {
            // Highlight is matched by text. The item showing the selected text gets 18 and fake
            // bold, every other item gets 10. Each view from getTextViews must be a TextView for
            // this cast.
            TextView textView = (TextView) arrayList.get(i);

            if (selectedText.equals(textView.getText().toString())) {
                textView.setTextSize(MAX_TEXT_SIZE);
                textView.getPaint().setFakeBoldText(true);
                Log.i("zzz",size+","+selectedText+","+i);
            } else {
                textView.setTextSize(MIN_TEXT_SIZE);
                textView.getPaint().setFakeBoldText(false);
                Log.i("zzz",size+",zzz,"+i);
            }

        }
    }
    /**
     * Pops up the popwindow_error layout centered on the screen, with a handler bound to its
     * iv_error_close button. It is used whenever a character is missing from the dictionary or the
     * dictionary is empty.
     */
    private void showErrorDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_error, null);
        g mAnyLayer = g.a(getActivity());
        mAnyLayer.b(false);
        mAnyLayer.a(view);
        mAnyLayer.a(b.VERTICAL, c_2.CENTER, d_2.CENTER, true);
        mAnyLayer.a(0x66000000);
        mAnyLayer.a(R.id.iv_error_close, new i_2.o_2() {
            @Override//相应dialog里的点击事件
            public void onClick(g anyLayer, View v) {//anyLayer 当前弹框 ,v 点击的控件
                anyLayer.a();
            }
        });
        mAnyLayer.a(new i_2.m_2() {
            @Override
            public Animator inAnim(View target) {
                return f_2.a(target);
            }

            @Override
            public Animator outAnim(View target) {
                return f_2.b(target);
            }
        });
        //展示弹框
        mAnyLayer.c();
    }
    /**
     * 初始化想Wheel
     * 显示选择时间
     *
     * @param type
     */
    private void showBottomDialog(final int type) {
        // The method returns early while a dialog is showing, so repeated taps on tv_date do not
        // stack pickers.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(getActivity(), R.style.DialogTheme);
        View view = View.inflate(getActivity(), R.layout.popwindow_timepicker, null);
        final TextView tv_gl = view.findViewById(R.id.tv_gl);
        final TextView tv_pop_title = view.findViewById(R.id.tv_pop_title);
        final TextView tv_complete = view.findViewById(R.id.tv_complete);

        // The only type passed here is 1, which shows the wheel panel ll_wv, hides ll_dsz and
        // initialises the four wheels.
        if (type == 1) {
            view.findViewById(R.id.ll_wv).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_dsz).setVisibility(View.GONE);
            WheelView wv1 = view.findViewById(R.id.wv_1);
            WheelView wv2 = view.findViewById(R.id.wv_2);
            WheelView wv3 = view.findViewById(R.id.wv_3);
            WheelView wv4 = view.findViewById(R.id.wv_4);

            initWheelView(wv1, wv2, wv3, wv4);
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // tv_gl and tv_pop_title only swap their highlight colors, and neither changes
                    // how the date is read.
                    case R.id.tv_gl:
                        tv_gl.setTextColor(getResources().getColor(R.color.main_text));
                        tv_pop_title.setTextColor(getResources().getColor(R.color.main_text80));
                        break;
                    case R.id.tv_pop_title:
                        tv_gl.setTextColor(getResources().getColor(R.color.main_text80));
                        tv_pop_title.setTextColor(getResources().getColor(R.color.main_text));
                        break;
                    //完成
                    case R.id.tv_complete:
                        // The date is built from dateSet, padding month and day to two digits, and
                        // the hour comes from the mDate[3] text. For example, {2020, 3, 4} with
                        // "8时" gives dateString "2020.03.04 8时" and the label "2020/03/04".
                        if (type == 1 ) {
                            if (tv_date != null) {
                                tv_date.getPaint().setFakeBoldText(true);
                                dateString=(dateSet[0]) + "."
                                        + (dateSet[1] < 10 ? ("0" + dateSet[1]) : dateSet[1]) + "."
                                        + (dateSet[2] < 10 ? ("0" + dateSet[2]) : dateSet[2]) + " "
                                        + mDate[3];
                                tv_date.setText((dateSet[0]) + "/"
                                        + (dateSet[1] < 10 ? ("0" + dateSet[1]) : dateSet[1]) + "/"
                                        + (dateSet[2] < 10 ? ("0" + dateSet[2]) : dateSet[2]));
                                tv_date.setTextSize(16);
                                tv_date.setTypeface(null);
                                tv_date.setTextColor(getResources().getColor(R.color.name_select));

                            }
                            dialog.dismiss();
                        }
                        dialog.dismiss();
                        break;

                }

            }
        };


        tv_gl.setOnClickListener(listener);
        tv_pop_title.setOnClickListener(listener);
        tv_complete.setOnClickListener(listener);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        dialog.setContentView(view);
        // The params are read only after setContentView, because the view was inflated with a null
        // parent and has none before it is attached. The dialog is sized to the full screen width
        // and 300 dp high, anchored at the bottom.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = getResources().getDisplayMetrics().widthPixels;
        lp.height = CommonUtil.dpToPx(getResources(), 300);
        view.setLayoutParams(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * Copies the solar date, the lunar date and the chart values from the LunarCalendar into
     * extras. The "rq" string joins the getters with 年, 月, 日 and 时 between them.
     */
    private void putLunar(Intent intent, LunarManager.LunarCalendar lc) {

        intent.putExtra("rq", lc.getYear() + "年" + lc.getMonth() + "月" + lc.getDay() + "日" + lc.getTime() + "时");
        intent.putExtra("lrq", lc.getlYear() + "  " + lc.getlMonth() + lc.getlDay() + "  " + lc.getlTime());
        intent.putExtra("bazi", lc.getEights());
        intent.putExtra("shishen", lc.getShishens());
        intent.putExtra("canggan", lc.getCangans());
        intent.putExtra("nayin", lc.getNayin());
        intent.putExtra("wuxingC", lc.getWuxingC());
        intent.putExtra("shuaiWang", lc.getShuaiWangs());
        intent.putExtra("taiYuan", lc.getTaiYuan());
        intent.putExtra("mingGong", lc.getMingGong());
        intent.putExtra("taiSui", lc.getTaiSui());
        intent.putExtra("wenChang", lc.getWenChang());

        intent.putExtra("sx", lc.getZodiac());
    }

    /**
     * Restores the last submitted inputs from the "ex" preference keys, using the parameters
     * rather than the bound fields. dateString is restored only when "exbirth" is present, keeping
     * the label and the parseable value paired. With no saved sex (-1), both radio buttons stay
     * unchecked.
     */
    private void setDefault(RadioButton radio_gg,RadioButton radio_mm,EditText cur_fname,TextView tv_date,EditText cur_name) {

        String fname = PreferenceUtil.getString("exfname", "");
        String birth = PreferenceUtil.getString("exbirth", "");
        String name = PreferenceUtil.getString("exname", "");
        int sex = PreferenceUtil.getInt("exsex", -1);
        if (!TextUtils.isEmpty(fname)) {
            cur_fname.setText(fname);

        }
        if(!TextUtils.isEmpty(name)){
            cur_name.setText(name);

        }
        if(!TextUtils.isEmpty(birth)){
            tv_date.setText(birth);
            tv_date.setTextSize(16);
            tv_date.setTypeface(null);
            tv_date.setTextColor(getResources().getColor(R.color.name_select));
            tv_date.getPaint().setFakeBoldText(true);
            dateString=PreferenceUtil.getString("dateString","");
        }
        if (sex == 0) {//男
            radio_gg.setChecked(true);
        } else if (sex == 1) {
            radio_mm.setChecked(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("asdasd","1");
        View view = inflater.inflate(R.layout.fragment_ex_name, container, false);
        // The views must be bound here, before initBaseView and onViewCreated touch them.
        ButterKnife.bind(this, view);
        Calendar cal = Calendar.getInstance();
        // 当前日期
        dates[0] = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to give the month numbers used by the wheel
        // lists.
        dates[1] = cal.get(Calendar.MONTH) + 1;
        dates[2] = cal.get(Calendar.DAY_OF_MONTH);
        dates[3] = cal.get(Calendar.HOUR_OF_DAY);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Returns false after acting on al, and true otherwise, so the caller can tell whether the
     * press was handled here.
     */
    public boolean onBackPressed() {
        if (al != null && al.b()) {// 销毁弹框
            al.a();
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // clickIvEx calls requireContext and requireActivity, which throw when the fragment is
        // detached, so a result that arrives after detaching is ignored.
        if(!isAdded()){
            return;
        }
        Log.e("afasf","22");
        if(permissions.length==0)
            return;
        // The first entry must be the write permission and must be granted; if a second result
        // came back, it must be granted too.
        if(!permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)||grantResults[0]!=PackageManager.PERMISSION_GRANTED){//写入判断
            return;
        }

        if(grantResults.length==2&&grantResults[1]!=PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Only request code 111, the storage request made in clickIvEx, runs the submit again once
        // access is granted.
        if(requestCode==111) {
                clickIvEx();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("asdasd","2");
        view.invalidate();
        // Preloads allZis when the view is created, so startToDetail and the lookups in clickIvEx
        // can find it. zis is filled only in clickIvEx.
        SQLiteDatabase db=DBManager.openDatabase(getActivity());
        if(db!=null){
            if (DictionaryUtil.allZis == null || DictionaryUtil.allZis.size() == 0) {
                DictionaryUtil.allZis = DictionaryUtil.getAllZiFromDB(db);
            }
            db.close();

        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * The ad dialog shown by showAdOrPro. startToDetail and showAdOrPro both check it before
     * acting.
     */
    public g adAnyLayer=null;
    /**
     * Builds the dialog_ad layer, unless the existing one is present and its b() returns true, in
     * which case the method returns without building another. When CommonUtil.isVip returns true,
     * syt_feedback is hidden.
     */
    public void showAdOrPro(){
        if(adAnyLayer!=null&&adAnyLayer.b()){
            return;
        }else{
            adAnyLayer=g.a(requireActivity());
            adAnyLayer.b(R.layout.dialog_ad);
            adAnyLayer.a(b.VERTICAL, c_2.CENTER, d_2.CENTER, true);
            adAnyLayer.a(getResources().getColor(R.color.bg_dialog2));
            adAnyLayer.a(16.0f);
            adAnyLayer.a(new i_2.m_2() {
                        @Override
                        public Animator inAnim(View target) {
                            return f_2.e(target);
                        }

                        @Override
                        public Animator outAnim(View target) {
                            return f_2.f(target);
                        }
                    });
            adAnyLayer.a(R.id.iv_score_close, new int[0]);
            adAnyLayer.a(new i_2.n_2() {
                        @Override
                        public void bind(g anyLayer) {
                            TextView syt_score = (TextView) anyLayer.c(R.id.syt_score);
                            ConstraintLayout syt_feedback = (ConstraintLayout) anyLayer.c(R.id.syt_feedback);
                            if(CommonUtil.isVip()){
                                syt_feedback.setVisibility(View.GONE);
                            }
                            // Both buttons get the same 90% press-and-release scaling used for
                            // iv_ex. Returning false lets the click handlers bound below still
                            // run.
                            syt_score.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event.getAction() == MotionEvent.ACTION_DOWN) {


                                        ExNameFragment.this.requireActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                syt_score.animate().scaleX(0.9f).scaleY(0.9f)
                                                        .setDuration(50)
                                                        .start();
                                            }
                                        });
                                    }
                                    if (event.getAction() == MotionEvent.ACTION_UP) {

                                        ExNameFragment.this.requireActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                syt_score.animate().scaleX(1f).scaleY(1f)
                                                        .setDuration(50)
                                                        .start();
                                            }
                                        });
                                    }

                                    return false;
                                }
                            });
                            syt_feedback.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event.getAction() == MotionEvent.ACTION_DOWN) {


                                        ExNameFragment.this.requireActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                syt_feedback.animate().scaleX(0.9f).scaleY(0.9f)
                                                        .setDuration(50)
                                                        .start();
                                            }
                                        });
                                    }
                                    if (event.getAction() == MotionEvent.ACTION_UP) {

                                        ExNameFragment.this.requireActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                syt_feedback.animate().scaleX(1f).scaleY(1f)
                                                        .setDuration(50)
                                                        .start();
                                            }
                                        });
                                    }

                                    return false;
                                }
                            });
                        }
                    });
            // The score button calls a() on the layer and then asks the host to show the buy
            // dialog. The feedback button asks for the reward ad without touching the layer. Both
            // casts require the host activity to be MainActivity.
            adAnyLayer.a(R.id.syt_score,new i_2.o_2(){
                        public void onClick(g anyLayer, View v){
                            anyLayer.a();
                            ((MainActivity)requireActivity()).showBuyDialog( 1);
                        }
                    });
            adAnyLayer.a(R.id.syt_feedback,new i_2.o_2(){
                        public void onClick(g anyLayer, View v){
                            ((MainActivity)requireActivity()).showRewardAd(1);
                        }
                    });

            adAnyLayer.c();
        }


    }
}
