/*
 * Shows generated names as cards in two tabs, single and double characters, and reveals them in
 * batches of five. initView sets up the list and calls resetAll, which starts two background
 * threads. One runs getBaZi and then setNameList to fill nodajiM and its shown prefix danjiM. The
 * other runs getBaZi2 and then setName2List to fill nodajiM2 and shuangjiM, and then sets
 * overthread. A batch change comes from the change button, from click() or from changeContent, and
 * grows danjiM or shuangjiM from its pool; once dancishu or shuangcishu is spent, showAdOrPro
 * offers a purchase or a reward video instead. The scroll listener tracks scrollY to cap fling
 * length and to decide when the change button appears.
 */
package com.lb.naming.activity;

import android.animation.Animator;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.blankj.utilcode.util.ToastUtils;
import com.lb.naming.R;
import com.lb.naming.adapter.CardAdapterVertical2;
import com.lb.naming.application.App;
import com.lb.naming.base.BaseActivity;
import com.lb.naming.bean.MingZi;
import com.lb.naming.bean.Zi;
import com.lb.naming.util.CommonUtil;
import com.lb.naming.util.DBManager;
import com.lb.naming.util.DictionaryUtil;
import com.lb.naming.util.LunarManager;
import com.lb.naming.util.PreferenceUtil;
import com.lb.naming.view.DialogHelper;
import com.lb.naming.view.ScrollSpeedLinearLayoutManger;
import com.lb.naming.view.WaitDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import p.a.a.b;
import p.a.a.c_2;
import p.a.a.d_2;
import p.a.a.f_2;
import p.a.a.g;
import p.a.a.i_2;

public class NameList2Activity extends BaseActivity {
	/**
	 * dannum and shuangnum count how many names of nodajiM and nodajiM2 are shown now; each batch
	 * change raises them by up to five, and comparing them with the pool size tells when nothing
	 * is left.
	 */
	public int dannum = 0;
	public int shuangnum = 0;
	/**
	 * Set for 2000 ms after each batch change, so repeated taps on the change button or calls to
	 * click() in that window do nothing.
	 */
	public boolean banClick = false;
	/**
	 * Becomes true only after getBaZi2 has built shuangjiM; until then tapping the double tab only
	 * shows a loading toast.
	 */
	public boolean overthread = false;

	/**
	 * Read once from the changping preference. When true, the change button is shown at the bottom
	 * while the current tab's first-time flag is set, and click() skips recording bottomOffset.
	 */
	public boolean changping;

	/**
	 * 0 单字
	 * 1 双字
	 */
	public int single = 0;

	@BindView(R.id.rc_vertical_list)
	public RecyclerView rc_vertical_list;

	@BindView(R.id.tv_name_list_change)
	public ConstraintLayout tv_name_list_change;

	@BindView(R.id.tv_list_dou)
	public TextView tv_list_dou;
	@BindView(R.id.iv_list_dou)
	public ImageView iv_list_dou;
	@BindView(R.id.iv_list_single)
	public ImageView iv_list_single;

	@BindView(R.id.tv_list_single)
	public TextView tv_list_single;

	@BindView(R.id.iv_nl_back)
	public ImageView iv_nl_back;

	public WaitDialog mWaitDialog;

	public CountDownTimer countDownTimer;

	public SQLiteDatabase db;
	public SQLiteDatabase db2;

	/**
	 * For a real VIP it is forced to 1 before each check; for others, a value of zero or less
	 * opens the ad-or-purchase dialog, and each granted change decrements it.
	 */
	public int dancishu = 0; //0：需要广告  1：能单字换不广告   每次置0
	public int shuangcishu = 0; //每次置0
	/**
	 * Receives danjiM or shuangjiM through setdanMz; settwo(true) is set on the double tab and
	 * settwo(false) on the single tab.
	 */
	public CardAdapterVertical2 mCardAdapterVertical;
	public g al;
	/**
	 * price and originalPrice are passed as strings to App.getPro when the purchase dialog opens;
	 * payForPro charges CommonUtil.getPrice().
	 */
	public String price = "18";
	public String originalPrice = "36.00";
	public g adAnyLayer;
	/**
	 * Checked when the six-second timer of showRewardAd ends: 1 runs the reward path, any other
	 * value shows the failure toast; it is set back to 0 in both cases.
	 */
	public int mAdError = 0;// 1 成功

	/**
	 * scrollY is the running sum of dy, the list's vertical offset in pixels. flingStartY is the
	 * value of scrollY when the current fling began.
	 */
	public int scrollY = 0;
	/**
	 * Set in initView to five times 116 dp in pixels; at density 3.0 that is 348 * 5 = 1740.
	 */
	public int maxFlingDistance = 0;
	public int flingStartY = 0;

	/**
	 * Offset at which the bottom was first reached, if that was below maxFlingDistance. It
	 * shortens the fling cap.
	 */
	public int bottomOffset;

	public boolean twoclick = false;
	/**
	 * These flags make the bottom-reached path in onScrolled and the first click() each record
	 * bottomOffset at most once.
	 */
	public boolean bottomOffsetRecorded = false;
	public boolean clickOffsetRecorded = false;


	@Override
	public int getLayout() {
		return R.layout.activity_name_list2;
	}

	@Override
	public void initView(Bundle savedInstanceState) {

		// Cleared here so that onResume refreshes the adapter's collection state only after
		// updateCollect is set true again.
		App.getInstance().updateCollect = false;

		changping = PreferenceUtil.getBoolean("changping", false);
		if (changping){
			twoclick = true;
		}
		// Both first-time flags start true on each open; the first batch change on a tab sets that
		// tab's flag false, so the button no longer shows at the bottom of that tab.
		PreferenceUtil.put("danfirst", true);
		PreferenceUtil.put("shuangfirst", true);
		mWaitDialog = DialogHelper.getWaitDialog(this, "loading...");
		// Attaches the press-scale animation to the change button before the list is set up.
		setscale();
		// 初始化recycler view
		ScrollSpeedLinearLayoutManger layoutManager = new ScrollSpeedLinearLayoutManger(this);
		layoutManager.setSpeedSlow(0.6f);
		layoutManager.setOrientation(ScrollSpeedLinearLayoutManger.VERTICAL);
		rc_vertical_list.setLayoutManager(layoutManager);
		// The adapter is created with the danjiM list object itself; later content reaches it
		// through setdanMz calls.
		mCardAdapterVertical = new CardAdapterVertical2(NameList2Activity.this, danjiM);
		rc_vertical_list.setAdapter(mCardAdapterVertical);
		// resetAll may show the loading layer and starts the loader threads; the list shows
		// nothing until setNameList posts danjiM.
		resetAll();
		maxFlingDistance = CommonUtil.dpToPx(getResources(),116)*5;

		rc_vertical_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
			//滚动状态时调用
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				Log.e("newState",""+newState+scrollY);
				// A fling and a smooth scroll both enter SETTLING, so the distance cap in
				// onScrolled is measured from the offset at this moment.
				if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
					flingStartY = scrollY;
				}
			}

			//当recycleview被滑动的时候调用, dx是x轴滑动的距离, dy是y轴滑动的距离
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// dy is positive when scrolling down and negative when scrolling up; scrollY is
				// only changed here, so it follows the offset from the top.
				scrollY += dy;
				// Stops a fling once it has moved more than maxFlingDistance - bottomOffset pixels. Example:
				// maxFlingDistance 1740 and bottomOffset 900 stop it after 840 px.
				if (scrollY - flingStartY > (maxFlingDistance-bottomOffset)) {
					rc_vertical_list.stopScroll();
					flingStartY = scrollY;
				}
				if (isSlideToBottom(recyclerView)) {
					// Only the first arrival at the bottom records bottomOffset, and only when that
					// offset is below maxFlingDistance.
					if (!bottomOffsetRecorded && bottomOffset == 0){
						bottomOffsetRecorded = true;
						if (scrollY>=maxFlingDistance){
							bottomOffset = 0;
						} else {
							bottomOffset = scrollY;
						}
					}
					// The button is hidden at the bottom by default; it is shown again only while
					// changping is set and the first-time flag of the current tab is still true.
					tv_name_list_change.setVisibility(View.INVISIBLE);
					Log.e("recycleview", "滑动到最低不");
					if (changping && PreferenceUtil.getBoolean("danfirst",false) && single == 0){
						tv_name_list_change.setVisibility(View.VISIBLE);
					}
					if (changping && PreferenceUtil.getBoolean("shuangfirst",false) && single == 1){
						tv_name_list_change.setVisibility(View.VISIBLE);
					}
				} else {
					// Away from the bottom, onScrolled hides the button on every scroll step.
					tv_name_list_change.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	/**
	 * True once the visible extent plus the offset reaches the total range; with extent 1500,
	 * offset 2500 and range 4000, 4000 >= 4000 gives true. A null view gives false.
	 */
	public boolean isSlideToBottom(RecyclerView recyclerView) {
		if (recyclerView == null) return false;
		if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
				>= recyclerView.computeVerticalScrollRange())
			return true;
		return false;
	}

	@OnClick({R.id.iv_nl_back, R.id.tv_name_list_change, R.id.ll_list_single, R.id.ll_list_dou})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_nl_back://返回事件
				finish();
				break;
			case R.id.ll_list_single://单字名点击
				// Switching to the single tab shows the button at once if changping is set and the
				// tab's flag is still true, without waiting for the bottom.
				if (changping && PreferenceUtil.getBoolean("danfirst",false)){
					tv_name_list_change.setVisibility(View.VISIBLE);
				}
				mCardAdapterVertical.settwo(false);
				single = 0;
				tv_list_single.setTextColor(getResources().getColor(R.color.name_list_select));
				iv_list_single.setVisibility(View.VISIBLE);
				tv_list_dou.setTextColor(getResources().getColor(R.color.name_list_no_select));
				iv_list_dou.setVisibility(View.GONE);
				mCardAdapterVertical.setdanMz(danjiM);
				break;
			case R.id.ll_list_dou://双字名点击
				// Double names load on their own thread; the double tab cannot open before
				// getBaZi2 sets overthread.
				if (!overthread){
					Toast.makeText(this, "双字加载中...", Toast.LENGTH_SHORT).show();
					return;
				}
				if (changping && PreferenceUtil.getBoolean("shuangfirst",false)){
					tv_name_list_change.setVisibility(View.VISIBLE);
				}
				mCardAdapterVertical.settwo(true);
				single = 1;
				tv_list_single.setTextColor(getResources().getColor(R.color.name_list_no_select));
				iv_list_single.setVisibility(View.GONE);
				tv_list_dou.setTextColor(getResources().getColor(R.color.name_list_select));
				iv_list_dou.setVisibility(View.VISIBLE);
				mCardAdapterVertical.setdanMz(shuangjiM);
				break;
			case R.id.tv_name_list_change://点击换一批
				// Ignored during the 2000 ms lock set by the previous batch change.
				if (banClick){
					return;
				}
				Runnable runnable;
				if (single == 0){
					// dannum below the pool size means names remain to be shown; otherwise the
					// else branch only shows a "no more" toast.
					if (dannum<nodajiM.size()) {
						// A real VIP has the counter reset to 1 on each tap, so the spent-counter
						// check below passes.
						if (CommonUtil.isRealVip()){
							dancishu = 1;
						}
						// A spent counter opens the ad-or-purchase dialog with prompt 0 and leaves
						// the list and dannum unchanged.
						if (dancishu <= 0){
							dancishu = 0;
							showAdOrPro(0);
							return;
						}
						// With more than four names left, five more are shown as a growing prefix
						// of the pool. For example, pool 23 and dannum 5 give subList(0,10), so
						// dannum becomes 10. Pool 23 and dannum 20 leave 3, so the whole pool is
						// shown and dannum becomes 23.
						if (nodajiM.size()-dannum>4){
							danjiM.clear();
							danjiM.addAll(nodajiM.subList(0,dannum+5));
						}else {
							danjiM.clear();
							danjiM.addAll(nodajiM);
						}
						// dannum follows the real size of danjiM, so a short final batch still
						// ends the paging.
						dannum = danjiM.size();
						dancishu--;

						runnable =  new Runnable() {
							@Override
							public void run() {
								// The lock and its 2000 ms release are set on the UI thread,
								// together with the list update.
								banClick = true;
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										banClick = false;
									}
								},2000);
								tv_name_list_change.setVisibility(View.INVISIBLE);
								PreferenceUtil.put("danfirst", false);
								mCardAdapterVertical.setdanMz(danjiM);
								// Scrolls to the last card so that the new names come into view;
								// this scroll also goes through onScrolled, where the distance cap
								// applies.
								rc_vertical_list.smoothScrollToPosition(mCardAdapterVertical.getItemCount()-1);
							}
						};
					}else {
						runnable = new Runnable() {
							@Override
							public void run() {
								Toast.makeText(NameList2Activity.this, "没有更多了", Toast.LENGTH_SHORT).show();
							}
						};
					}

				}else {
					// The double tab follows the same steps with nodajiM2, shuangnum and
					// shuangcishu, and opens prompt 1 when the counter is spent.
					if (shuangnum<nodajiM2.size()){
						if (CommonUtil.isRealVip()){
							shuangcishu = 1;
						}
						if (shuangcishu <= 0){
							shuangcishu = 0;
							showAdOrPro(1);
							return;
						}
						if (nodajiM2.size()-shuangnum>4){
							shuangjiM.clear();
							shuangjiM.addAll(nodajiM2.subList(0,shuangnum+5));
						}else {
							shuangjiM.clear();
							shuangjiM.addAll(nodajiM2);
						}
						shuangnum = shuangjiM.size();
						shuangcishu--;
						runnable = new Runnable() {
							@Override
							public void run() {
								banClick = true;
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										banClick = false;
									}
								},2000);
								tv_name_list_change.setVisibility(View.INVISIBLE);
								PreferenceUtil.put("shuangfirst", false);
								mCardAdapterVertical.setdanMz(shuangjiM);
								rc_vertical_list.smoothScrollToPosition(mCardAdapterVertical.getItemCount()-1);
							}
						};
					}else {
						runnable = new Runnable() {
							@Override
							public void run() {
								Toast.makeText(NameList2Activity.this, "没有更多了", Toast.LENGTH_SHORT).show();
							}
						};
					}

				}
				// From this click handler the code is already on the UI thread, so runOnUiThread
				// runs the chosen runnable at once.
				runOnUiThread(runnable);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the adapter's collection state on return to this screen, but only when the
		// application-wide updateCollect flag is true.
		if (App.getInstance().updateCollect){
			Log.e("asfasf","更新收藏");
			mCardAdapterVertical.updateCollect();
		}
	}

	public LunarManager.LunarCalendar lunar;
	private void resetAll() {
		// On a fresh activity m is an empty list, so this branch runs and the single-name loader
		// starts.
		if (m == null || (m.size() == 0 && subList.size() == 0)) {
			showmDialog();
			// birth is split on dots into four integers that are passed to solar2lunar in order;
			// the default parses to {1992, 8, 27, 7}. Fewer than four parts, or a part that is not
			// a number, throws here.
			String birth = PreferenceUtil.getString("birth", "1992.08.27.07");// 获取用户所填的出生日期
			String[] ss = birth.split("\\."); //统一用"."来分割
			int[] birthday = new int[4];
			for (int i = 0; i < 4; i++) {
				birthday[i] = Integer.parseInt(ss[i]);
			}
			// lunar supplies getXiYong, which is both the first element each loader queries and
			// the element the fallback passes skip.
			lunar = new LunarManager().solar2lunar(birthday[0], birthday[1], birthday[2], birthday[3]);

			Log.i("PRO高级版1", "获取八字:" + System.currentTimeMillis());

			// Querying and scoring run off the UI thread; setNameList posts its UI changes back
			// with runOnUiThread.
			new Thread() {
				public void run() {
					getBaZi(lunar.getXiYong(),0);
				}
			}.start();
		}

		// The double-name loader checks its own lists and computes lunar again from the same
		// stored birth value before starting its thread.
		if (m2 == null || (m2.size() == 0 && subList2.size() == 0)) {
			String birth = PreferenceUtil.getString("birth", "1992.08.27.07");// 获取用户所填的出生日期
			String[] ss = birth.split("\\."); //统一用"."来分割
			int[] birthday = new int[4];
			for (int i = 0; i < 4; i++) {
				birthday[i] = Integer.parseInt(ss[i]);
			}
			lunar = new LunarManager().solar2lunar(birthday[0], birthday[1], birthday[2], birthday[3]);

			Log.i("PRO高级版1", "获取八字:" + System.currentTimeMillis());

			// getBaZi2 runs on its own thread, alongside the single-name loader; its end sets
			// overthread.
			new Thread() {
				public void run() {
					getBaZi2(lunar.getXiYong(),0);
				}
			}.start();
		}
	}


	/**
	 * Holds the first one or two characters of fname, taken from allZis; it is used for scoring
	 * and is handed to the adapter by setNameList.
	 */
	public List<Zi> fns = new ArrayList<>();
	/**
	 * The single tab's data goes from m (loaded and filtered names) to dajiM (scores above 80,
	 * kept across fallback passes) to nodajiM (the pool without duplicates, in display order) to
	 * danjiM (the prefix shown).
	 */
	public List<MingZi> m = new ArrayList<>();
	public List<MingZi> subList = new ArrayList<>();
	public List<MingZi> dajiM = new ArrayList<>();
	public List<MingZi> nodajiM = new ArrayList<>();
	public List<MingZi> danjiM = new ArrayList<>();


	/**
	 * The double tab uses the same chain: m2, dajiM2, nodajiM2 and shuangjiM.
	 */
	public List<MingZi> m2 = new ArrayList<>();
	public List<MingZi> subList2 = new ArrayList<>();
	public List<MingZi> dajiM2 = new ArrayList<>();
	public List<MingZi> nodajiM2 = new ArrayList<>();
	public List<MingZi> shuangjiM = new ArrayList<>();

	/**
	 * Selects rows with the stored count, the stored sex and the given element column equal to 1,
	 * up to 20000 rows. xiyong is put into the SQL text as a column name, so it has to be one of
	 * the xiyones2 entries. Columns 0 to 3 go into the constructor one by one, and columns 4 to 8
	 * go in as one int array.
	 */
	public List<MingZi> getDataFromDB(SQLiteDatabase db, String xiyong) {
		int sex = PreferenceUtil.getInt("sex", 0);
		String sql = ("select * from mingzi where count=" + PreferenceUtil.getInt("count", 1) + " and " + xiyong + "=1 and sex=" + sex + " limit 20000");
		Cursor mCursor = db.rawQuery(sql, null);
		List<MingZi> list = new ArrayList<>();
		while (mCursor.moveToNext()) {
			MingZi mingZi = new MingZi(mCursor.getInt(0), mCursor.getString(1),
					mCursor.getInt(2), mCursor.getInt(3),
					new int[]{mCursor.getInt(4), mCursor.getInt(5), mCursor.getInt(6),
							mCursor.getInt(7), mCursor.getInt(8)});
			list.add(mingZi);
		}
		mCursor.close();

		return list;
	}


	/**
	 * Builds the single-character pool for one element. It loads matching names, drops names whose
	 * characters are missing from DictionaryUtil.zis, scores the first 300 against the surname,
	 * and keeps those above 80. nextElementIndex is the index of the element that the fallback
	 * below tries next.
	 */
	private void getBaZi(String xiyong,int nextElementIndex) {
		String fname = PreferenceUtil.getString("fname", "斌");
		String[] xiyones = new String[]{"金", "木", "水", "火", "土"};
		String[] xiyones2 = new String[]{"jin", "mu", "shui", "huo", "tu"};
		int i = 0;
		// i is the index of xiyong in xiyones and picks the column from xiyones2; for example 水
		// gives i = 2 and the column shui, and an unknown value falls back to 金 and jin.
		for (i = 0; i < 5; i++) {
			if (xiyones[i].equals(xiyong)) {
				break;
			}
		}
		// 未匹配到时默认用第一个
		if (i == 5) {
			i = 0;
		}
		// Each fallback pass opens the database again and overwrites db; setNameList closes the
		// handle stored last.
		db = DBManager.openDatabase(this);
		if (db == null) {
			return;
		}

		// The DictionaryUtil lookups are static and loaded only when empty, so whichever loader
		// thread finds them empty fills them.
		if (DictionaryUtil.allZis == null || DictionaryUtil.allZis.size() == 0) {
			DictionaryUtil.allZis = DictionaryUtil.getAllZiFromDB(db);
		}
		m = getDataFromDB(db, xiyones2[i]);
		if (DictionaryUtil.zis == null || DictionaryUtil.zis.size() == 0) {
			DictionaryUtil.zis = DictionaryUtil.getMZiFromDB(db);
		}
		List<MingZi> removeList = new ArrayList<>();
		// Only the first two characters of a name are looked up, and names of any other length use
		// just the first. A name with a character missing from zis is queued for removal and gets
		// no setZis call.
		for (MingZi mingZi : m) {
			Zi z0;
			Zi z1;
			List<Zi> zis = new ArrayList<>();
			if (mingZi.getName().length() == 2) {
				z0 = DictionaryUtil.zis.get(mingZi.getName().substring(0, 1));
				z1 = DictionaryUtil.zis.get(mingZi.getName().substring(1, 2));
				if (z0 != null) {
					zis.add(z0);
					if (z1 != null) {
						zis.add(z1);
					} else {
						removeList.add(mingZi);
						continue;
					}
				} else {
					removeList.add(mingZi);
					continue;
				}
			} else {
				z0 = DictionaryUtil.zis.get(mingZi.getName().substring(0, 1));
				if (z0 != null) {
					zis.add(z0);
				} else {
					removeList.add(mingZi);
					continue;
				}
			}
			mingZi.setZis(zis);
		}
		// Removal happens after the loop because removing from m while iterating over it would
		// throw ConcurrentModificationException.
		m.removeAll(removeList);
		// A fname of three or more characters contributes only its first character. A lookup that
		// returns null still adds an entry, so fns is non-empty whenever fname is non-empty.
		if (!TextUtils.isEmpty(fname)) {
			fns.clear();
			fns.add(DictionaryUtil.allZis.get(fname.substring(0, 1)));
			if (fname.length() == 2) {
				fns.add(DictionaryUtil.allZis.get(fname.substring(1, 2)));
			}
		}

		List<MingZi> maxlist = new ArrayList<>();
		// Only the first 300 filtered names are scored, in database order, because m is shuffled
		// only after the pool has been taken.
		if (m.size()>300){
			maxlist.addAll(m.subList(0,300));
		}else {
			maxlist.addAll(m);
		}

		// This path is reached only with an empty fname. It opens Test2Activity, and because the
		// final block needs a non-empty fname, neither a fallback pass nor setNameList runs after
		// it.
		if (fns.size()>0){
			DictionaryUtil.countScore(fns, maxlist);
		}else {
			if (!TextUtils.isEmpty(fname)) {
				fns.clear();
				fns.add(DictionaryUtil.allZis.get(fname.substring(0, 1)));
				if (fname.length() == 2) {
					fns.add(DictionaryUtil.allZis.get(fname.substring(1, 2)));
				}
			}
			if (fns.size()>0){
				DictionaryUtil.countScore(fns, maxlist);
			}else {
				startActivity(new Intent(this, Test2Activity.class));
				Log.e("error","fns.size=0"+"  22222222222222222222222222222222222222");
			}
		}


		// Only scores above 80 are kept, so a name scoring exactly 80 is dropped.
		for (MingZi mingZi : maxlist){
			if (mingZi.getScore()<=80) continue;
			dajiM.add(mingZi);
		}
		// dajiM is not cleared between passes, so each fallback pass adds to what earlier passes
		// kept, and nodajiM is refilled from it.
		nodajiM.clear();
		nodajiM.addAll(dajiM);
		fns.clear();
		Collections.shuffle(m);

		// 名字不足时换下一个五行重新筛选
		if (!TextUtils.isEmpty(fname)) {
			// fns was cleared just above and is rebuilt here, because setNameList hands it to the
			// adapter for display.
			fns.clear();
			fns.add(DictionaryUtil.allZis.get(fname.substring(0, 1)));
			if (fname.length() == 2) {
				fns.add(DictionaryUtil.allZis.get(fname.substring(1, 2)));
			}
			// Fewer than 20 candidates starts a new pass with the next element in the order 金, 木,
			// 水, 火, 土, skipping the xiyong element that the first pass tried. The nextElementIndex
			// passed along rises to 5, where no branch matches and the list is shown with what was collected.
			// That allows at most five passes.
			if (nodajiM.size() == 0 || nodajiM.size() < 20){
				// Example with xiyong 木: the first pass runs getBaZi("木",0). Index 0 (金) does not
				// match, so the next pass is 金 with index 1. Index 1 matches 木 and moves to 2, so
				// the following pass is 水 with index 3.
				if (nextElementIndex < 5 && lunar.getXiYong().equals(xiyones[nextElementIndex])) {
					nextElementIndex++;
				}
				if (nextElementIndex == 0){
					getBaZi("金",1);
					return;
				}else if (nextElementIndex == 1){
					getBaZi("木",2);
					return;
				}else if (nextElementIndex == 2){
					getBaZi("水",3);
					return;
				}else if (nextElementIndex == 3){
					getBaZi("火",4);
					return;
				}else if (nextElementIndex == 4){
					getBaZi("土",5);
					return;
				}
			}
			if (dajiM.size()<=0){
				if (nextElementIndex < 5 && lunar.getXiYong().equals(xiyones[nextElementIndex])) {
					nextElementIndex++;
				}
				if (nextElementIndex == 0){
					getBaZi("金",1);
					return;
				}else if (nextElementIndex == 1){
					getBaZi("木",2);
					return;
				}else if (nextElementIndex == 2){
					getBaZi("水",3);
					return;
				}else if (nextElementIndex == 3){
					getBaZi("火",4);
					return;
				}else if (nextElementIndex == 4){
					getBaZi("土",5);
					return;
				}
			}
			// setNameList runs only on the pass that stops the fallback, so the shown pool holds
			// every name above 80 collected over all passes.
			setNameList();
		}
	}

	/**
	 * Works like getDataFromDB but fixes count at 2, so only two-character names are loaded,
	 * whatever the stored count.
	 */
	public List<MingZi> getDataFromDBDou(SQLiteDatabase db, String xiyong) {
		int sex = PreferenceUtil.getInt("sex", 0);
		String sql = ("select * from mingzi where count=2 and " + xiyong + "=1 and sex=" + sex + " limit 20000");
		Cursor mCursor = db.rawQuery(sql, null);
		List<MingZi> list = new ArrayList<>();
		while (mCursor.moveToNext()) {
			MingZi mingZi = new MingZi(mCursor.getInt(0), mCursor.getString(1),
					mCursor.getInt(2), mCursor.getInt(3),
					new int[]{mCursor.getInt(4), mCursor.getInt(5), mCursor.getInt(6), mCursor.getInt(7), mCursor.getInt(8)});
			list.add(mingZi);
		}
		mCursor.close();
		return list;
	}

	/**
	 * Double-name counterpart of getBaZi, writing m2, dajiM2 and nodajiM2. It scores without
	 * checking fns and moves to the next element only when the pool is empty rather than below 20.
	 * On the final pass it builds shuangjiM, sets overthread and closes db2.
	 */
	private void getBaZi2(String xiyong,int nextElementIndex) {
		List<Zi> fns = new ArrayList<>();// this thread's own surname list; the fns field belongs to getBaZi's thread
		String fname = PreferenceUtil.getString("fname", "斌");
		String[] xiyones = new String[]{"金", "木", "水", "火", "土"};
		String[] xiyones2 = new String[]{"jin", "mu", "shui", "huo", "tu"};

		int i = 0;
		for (i = 0; i < 5; i++) {
			if (xiyones[i].equals(xiyong)) {
				break;
			}
		}
		// 未匹配到时默认用第一个
		if (i == 5) {
			i = 0;
		}
		// Kept in db2, apart from the db field used by getBaZi's thread; this method closes it
		// after building the list.
		db2 = DBManager.openDatabase(this);
		if (db2 == null) {
			return;
		}

		m2 = getDataFromDBDou(db2, xiyones2[i]);

		if (DictionaryUtil.zis == null || DictionaryUtil.zis.size() == 0) {
			DictionaryUtil.zis = DictionaryUtil.getMZiFromDB(db2);
		}

		if (DictionaryUtil.allZis == null || DictionaryUtil.allZis.size() == 0) {
			DictionaryUtil.allZis = DictionaryUtil.getAllZiFromDB(db2);
		}
		List<MingZi> removeList = new ArrayList<>();
		for (MingZi mingZi : m2) {
			Zi z0;
			Zi z1;
			List<Zi> zis = new ArrayList<>();
			if (mingZi.getName().length() == 2) {
				z0 = DictionaryUtil.zis.get(mingZi.getName().substring(0, 1));
				z1 = DictionaryUtil.zis.get(mingZi.getName().substring(1, 2));
				if (z0 != null) {
					zis.add(z0);
					if (z1 != null) {
						zis.add(z1);
					} else {
						removeList.add(mingZi);
						continue;
					}
				} else {
					removeList.add(mingZi);
					continue;
				}
			} else {
				z0 = DictionaryUtil.zis.get(mingZi.getName().substring(0, 1));
				if (z0 != null) {
					zis.add(z0);
				} else {
					removeList.add(mingZi);
					continue;
				}
			}
			mingZi.setZis(zis);
		}
		m2.removeAll(removeList);
		if (!TextUtils.isEmpty(fname)) {
			fns.clear();
			fns.add(DictionaryUtil.allZis.get(fname.substring(0, 1)));
			if (fname.length() == 2) {
				fns.add(DictionaryUtil.allZis.get(fname.substring(1, 2)));
			}
		}

		List<MingZi> maxlist2 = new ArrayList<>();
		if (m2.size()>300){
			maxlist2.addAll(m2.subList(0,300));
		}else {
			maxlist2.addAll(m2);
		}
		DictionaryUtil.countScore(fns, maxlist2);

		for (MingZi mingZi : maxlist2){
			if (mingZi.getScore()<=80) continue;
			dajiM2.add(mingZi);
		}
		nodajiM2.clear();
		nodajiM2.addAll(dajiM2);
		fns.clear();
		Collections.shuffle(m2);
		if (!TextUtils.isEmpty(fname)) {
			fns.clear();
			fns.add(DictionaryUtil.allZis.get(fname.substring(0, 1)));
			if (fname.length() == 2) {
				fns.add(DictionaryUtil.allZis.get(fname.substring(1, 2)));
			}
			// Only an empty pool triggers the next element here; a pass that keeps 3 names stops
			// and shows those 3.
			if (nodajiM2.size() == 0){
				if (nextElementIndex < 5 && lunar.getXiYong().equals(xiyones[nextElementIndex])) {
					nextElementIndex++;
				}
				if (nextElementIndex == 0){
					getBaZi2("金",1);
					return;
				}else if (nextElementIndex == 1){
					getBaZi2("木",2);
					return;
				}else if (nextElementIndex == 2){
					getBaZi2("水",3);
					return;
				}else if (nextElementIndex == 3){
					getBaZi2("火",4);
					return;
				}else if (nextElementIndex == 4){
					getBaZi2("土",5);
					return;
				}
			}
			if (dajiM2.size()<=0){
				if (nextElementIndex < 5 && lunar.getXiYong().equals(xiyones[nextElementIndex])) {
					nextElementIndex++;
				}
				if (nextElementIndex == 0){
					getBaZi2("金",1);
					return;
				}else if (nextElementIndex == 1){
					getBaZi2("木",2);
					return;
				}else if (nextElementIndex == 2){
					getBaZi2("水",3);
					return;
				}else if (nextElementIndex == 3){
					getBaZi2("火",4);
					return;
				}else if (nextElementIndex == 4){
					getBaZi2("土",5);
					return;
				}
			}
			setName2List();
			// Set after setName2List has filled shuangjiM, so the double tab opens with its first
			// batch ready.
			overthread = true;
			db2.close();
		}
	}

	/**
	 * Removes duplicate names, fixes the pool order and seeds shuangjiM with the first batch. A
	 * duplicate is found by searching the dot-joined string of names kept so far: with "AB.CD."
	 * built, a later "CD" finds "CD." and is dropped.
	 */
	private void setName2List() {
		StringBuffer stringBuffer = new StringBuffer();
		if (nodajiM2.size()>1){
			stringBuffer.append(nodajiM2.get(0).getName()+".");
			Log.e("beng3",""+nodajiM2.size());
			List<MingZi> aa = new ArrayList<>();
			aa.add(nodajiM2.get(0));
			for (int i = 1; i < nodajiM2.size(); i++) {
				if (!stringBuffer.toString().contains(nodajiM2.get(i).getName()+".")){
					aa.add(nodajiM2.get(i));
					stringBuffer.append(nodajiM2.get(i).getName()+".");
				}
			}
			nodajiM2.clear();
			nodajiM2.addAll(aa);
			Log.e("beng4",""+nodajiM2.size());
		}
		// With the pro preference the whole pool is shuffled. Without it the first 20 names keep
		// their order and only the rest are shuffled; a pool of 35 keeps 20 fixed and shuffles 15.
		if (PreferenceUtil.getBoolean("pro", false)){
			if (nodajiM2.size()>0){
				Collections.shuffle(nodajiM2);
			}
		}else {
			if (nodajiM2.size()>20){
				Log.e("test2",""+nodajiM2.size());
				List<MingZi> aa = new ArrayList<>();
				List<MingZi> bb = new ArrayList<>();
				aa.addAll(nodajiM2.subList(0,20));
				Log.e("test2",""+aa.size());
				bb.addAll(nodajiM2.subList(20,nodajiM2.size()));
				Log.e("test2",""+bb.size());
				Collections.shuffle(bb);
				nodajiM2.clear();
				nodajiM2.addAll(aa);
				nodajiM2.addAll(bb);
				Log.e("test2",""+nodajiM2.size());
			}
		}
		// The first batch holds up to five names, and shuangnum is set to match; later batches
		// grow from this prefix.
		if (nodajiM2.size()>=5){
			shuangjiM.addAll(nodajiM2.subList(0,5));
			shuangnum = 5;
		}else {
			shuangjiM.addAll(nodajiM2);
			shuangnum = nodajiM2.size();
		}
	}

	/**
	 * Runs on the single-name loader thread once the fallback ends. It closes db, asks for the
	 * loading layer to go, hands fns to the adapter, removes duplicates and orders nodajiM as
	 * setName2List does, then posts danjiM to the list.
	 */
	private void setNameList() {
		db.close();
		hidemDialog();
		mCardAdapterVertical.setfns(fns);
		StringBuffer stringBuffer = new StringBuffer();
		// Fewer than five names means one batch holds them all, so the change button is hidden and
		// both first-time flags are cleared.
		if (nodajiM.size()<5){
			// This method runs on a background thread, so the visibility change is posted to the
			// UI thread.
			runOnUiThread(() -> tv_name_list_change.setVisibility(View.INVISIBLE));
			PreferenceUtil.put("danfirst", false);
			PreferenceUtil.put("shuangfirst", false);
		}
		if (nodajiM.size()>1){
			stringBuffer.append(nodajiM.get(0).getName()+".");
			Log.e("beng1",""+nodajiM.size());
			List<MingZi> aa = new ArrayList<>();
			aa.add(nodajiM.get(0));
			for (int i = 1; i < nodajiM.size(); i++) {
				if (!stringBuffer.toString().contains(nodajiM.get(i).getName()+".")){
					aa.add(nodajiM.get(i));
					stringBuffer.append(nodajiM.get(i).getName()+".");
				}
			}
			nodajiM.clear();
			nodajiM.addAll(aa);
			Log.e("beng2",""+nodajiM.size());
		}
		if (PreferenceUtil.getBoolean("pro", false)){
			if (nodajiM.size()>0){
				Collections.shuffle(nodajiM);
			}
		}else {
			if (nodajiM.size()>20){
				List<MingZi> aa = new ArrayList<>();
				List<MingZi> bb = new ArrayList<>();
				aa.addAll(nodajiM.subList(0,20));
				bb.addAll(nodajiM.subList(20,nodajiM.size()));
				Collections.shuffle(bb);
				nodajiM.clear();
				nodajiM.addAll(aa);
				nodajiM.addAll(bb);
			}
		}
		// Seeds danjiM with up to five names and sets dannum to match, so the first tap on the
		// change button continues from there.
		if (nodajiM.size()>=5){
			danjiM.addAll(nodajiM.subList(0,5));
			dannum = 5;
		}else {
			danjiM.addAll(nodajiM);
			dannum = nodajiM.size();
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mCardAdapterVertical.setdanMz(danjiM);
				// An empty result leaves nothing to show, so the screen opens Test2Activity and
				// closes itself.
				if (danjiM.size() == 0) {
					Intent intent = new Intent(NameList2Activity.this, Test2Activity.class);
					startActivity(intent);
					finish();
				}
			}
		});
	}


	private void hideDialog() {
		// Checking isShowing makes repeated hide and show calls no-ops instead of repeating the
		// dismiss or show.
		if (mWaitDialog != null && mWaitDialog.isShowing()) {
			mWaitDialog.dismiss();
		}
	}

	private void showDialog() {
		if (mWaitDialog != null && !mWaitDialog.isShowing()) {
			mWaitDialog.show();
		}
	}

	/**
	 * Inflates popwindow_loading into a layer kept in al and shows it; resetAll calls this and
	 * setNameList ends it through hidemDialog. al is also reassigned by the purchase dialog, so
	 * later calls act on whichever layer was stored last.
	 */
	private void showmDialog() {
		if (al != null && al.b()) {
			return;
		}

		View customView = LayoutInflater.from(this).inflate(R.layout.popwindow_loading, null);
		al = g.a(this);
		al.a(false);
		al.b(false);
		al.a(customView);
		al.a(b.VERTICAL, c_2.CENTER, d_2.CENTER, true);
		al.a(0x66000000);
		al.a(new i_2.m_2() {
			@Override
			public Animator inAnim(View target) {
				return f_2.a(target);
			}

			@Override
			public Animator outAnim(View target) {
				return f_2.b(target);
			}
		});

		al.c();
	}

	private void hidemDialog() {
		// Posted with runOnUiThread because setNameList calls it from the loader thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (al != null && al.b()) {
					al.a();
				}
			}
		});
	}

	/**
	 * adpo appears only in the log line. The dialog offers syt_score, which opens the purchase
	 * dialog, and syt_feedback, which starts showRewardAd.
	 */
	private void showAdOrPro(int adpo) {
		Log.e("asfa","11 "+adpo);
		if (adAnyLayer != null && adAnyLayer.b()) {
			return;
		}

		adAnyLayer = g.a(this);
		adAnyLayer.b(R.layout.dialog_get_dj2);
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
		adAnyLayer.a(new i_2.n_2() {
			@Override
			public void bind(g adAnyLayer) {
				ConstraintLayout feedbackBtn = (ConstraintLayout) adAnyLayer.c(R.id.syt_feedback);
				// For isVip users the reward-video option is hidden, which leaves only the
				// purchase option and close.
				if (CommonUtil.isVip()){
					feedbackBtn.setVisibility(View.GONE);
				}
			}
		});
		adAnyLayer.a(R.id.iv_score_close, new int[0]);
		// 设置dialog的点击事件，监听R.id.syt_score
		adAnyLayer.a(R.id.syt_score, new i_2.o_2() {
			@Override
			public void onClick(final g adAnyLayer, View v) {
				adAnyLayer.a();
				// The purchase dialog is not opened again while al still holds a layer that passes
				// this check.
				if (al != null && al.b()) {
					return;
				}

				// The handler maps the buy button to payForPro, the terms and privacy links to
				// BFYMethod.openUrl, and restore to showGoPro once PayUtil reports success.
				al = App.getPro(price, originalPrice, 0, NameList2Activity.this, NameList2Activity.this, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
							case R.id.btn_pro_buy:
								payForPro();
								break;
							case R.id.tv_terms_of_use:
								BFYMethod.openUrl(NameList2Activity.this, UrlType.UrlTypeUserAgreement);
								break;
							case R.id.tv_privacy:
								BFYMethod.openUrl(NameList2Activity.this, UrlType.UrlTypePrivacy);
								break;
							case R.id.tv_pro_restore:
								PayUtil.restorePay(NameList2Activity.this, new PayListener.GetPayResult() {
									@Override
									public void onSuccess() {
										hidemDialog();
										showGoPro();
									}
								});
								break;
						}
					}
				});
				al.c();
			}
		});

		adAnyLayer.a(R.id.syt_feedback, new i_2.o_2() {
			@Override
			public void onClick(g adAnyLayer, View v) {
				showRewardAd();
			}
		});

		adAnyLayer.c();
	}



	public void payForPro() {
		// On success it sets the pro preference, which makes later loads shuffle the whole pool,
		// and then shows the purchase-success layer.
		PayUtil.pay(this, CommonUtil.getPrice(), new PayListener.GetPayResult() {
			@Override
			public void onSuccess() {
				PreferenceUtil.put("pro", true);
				hidemDialog();
				showGoPro();
			}
		});
	}

	/**
	 * 激励视频广告
	 */
	private void showRewardAd() {
		// A wait dialog and a six-second timer cover the loading of the video. If
		// onShowRewardVideo fires first, it cancels the timer; otherwise onFinish hides the wait
		// and decides by mAdError.
		showDialog();
		// 6000 ms in total, ticking every 1000 ms; the ticks only log the whole seconds left.
		countDownTimer = new CountDownTimer(6 * 1000, 1 * 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				Log.e("1910", "l: " + millisUntilFinished / 1000);
			}

			@Override
			public void onFinish() {
				hideDialog();
				if (mAdError == 1) {
					mAdError = 0;
					if (adAnyLayer != null && adAnyLayer.b()) {
						adAnyLayer.a();
					}
					changeContent();
					dancishu = 0;
					shuangcishu = 0;
				} else {
					Toast.makeText(NameList2Activity.this, "加载失败，请重试！", Toast.LENGTH_SHORT).show();
					mAdError = 0;
				}
			}
		};
		countDownTimer.start();

		BFYAdMethod.showRewardVideoAd(this, true, BFYConfig.getAdServer(), CommonUtil.getAdJson(), new RewardVideoAdCallBack() {
			@Override
			public void onShowRewardVideo(boolean isShow) {
				mAdError = 0;
				hideDialog();
				countDownTimer.cancel();
			}

			@Override
			public void onCloseRewardVideo(boolean isGet) {
				// Only a fully watched video (isGet) closes the prompt and grants a batch through
				// changeContent; otherwise a toast says the reward was not earned.
				if (isGet) {
					if (adAnyLayer != null && adAnyLayer.b()) {
						adAnyLayer.a();
					}
					changeContent();
					// changeContent has just decremented the counter, for example from 0 to -1,
					// and this sets it back to 0, so the next change prompts again unless the user
					// is a real VIP.
					dancishu = 0;
					shuangcishu = 0;
				} else {
					ToastUtils.showShort("未看完，不能获得奖励！");
				}
			}

			@Override
			public void onGetReward(boolean isEffectiveClick, int adPlatformId, String adId, int eCPM, String materialId) {

			}

			@Override
			public void onErrorRewardVideo(boolean isLoad, String errorMsg, int errorCode, boolean isCache) {

			}
		});
	}

	/**
	 * Grants one batch on the current tab without checking the counter. If the pool is already
	 * fully shown, it sets the list to the whole pool again; with 12 names and dannum 12, 0 is not
	 * above 4, so danjiM becomes all 12 and dannum stays 12.
	 */
	private void changeContent() {
		Runnable runnable;
		if (single == 0){
			if (nodajiM.size()-dannum>4){
				danjiM.clear();
				danjiM.addAll(nodajiM.subList(0,dannum+5));
			}else {
				danjiM.clear();
				danjiM.addAll(nodajiM);
			}
			dannum = danjiM.size();
			dancishu--;
			runnable =  new Runnable() {
				@Override
				public void run() {
					mCardAdapterVertical.setdanMz(danjiM);
					banClick = true;
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							banClick = false;
						}
					},2000);
					mCardAdapterVertical.setdanMz(danjiM);
					tv_name_list_change.setVisibility(View.INVISIBLE);
					PreferenceUtil.put("danfirst", false);
					rc_vertical_list.smoothScrollToPosition(mCardAdapterVertical.getItemCount()-1);
				}
			};
		}else {
			if (nodajiM2.size()-shuangnum>4){
				shuangjiM.clear();
				shuangjiM.addAll(nodajiM2.subList(0,shuangnum+5));
			}else {
				shuangjiM.clear();
				shuangjiM.addAll(nodajiM2);
			}
			shuangnum = shuangjiM.size();
			shuangcishu--;
			runnable = new Runnable() {
				@Override
				public void run() {
					mCardAdapterVertical.setdanMz(shuangjiM);
					banClick = true;
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							banClick = false;
						}
					},2000);
					mCardAdapterVertical.setdanMz(shuangjiM);
					tv_name_list_change.setVisibility(View.INVISIBLE);
					PreferenceUtil.put("shuangfirst", false);
					rc_vertical_list.smoothScrollToPosition(mCardAdapterVertical.getItemCount()-1);
				}
			};
		}
		runOnUiThread(runnable);
	}


	/**
	 * Called after a payment or a restore succeeds. It sets pro, closes the purchase layer held in
	 * al, and shows popwindow_topro, whose syt_start click runs changeContent for one more batch.
	 */
	private void showGoPro() {
		hideDialog();
		PreferenceUtil.put("pro", true);
		al.a();
		// 显示支付成功页面
		g goProDialog = g.a(this);
		goProDialog.b(false);
		goProDialog.b(R.layout.popwindow_topro);
		goProDialog.a(ContextCompat.getColor(this, R.color.update_bg));
		goProDialog.a(R.id.syt_start, new i_2.o_2() {
			@Override
			public void onClick(g dialog, View v) {
				dialog.a();
				changeContent();
			}
		});
		goProDialog.a(R.id.iv_pro_close, new int[0]);
		goProDialog.c();
	}

	/**
	 * Same batch change as the change button, with ad prompts 3 and 4. Without changping, the
	 * first call records bottomOffset from the current offset if that offset is below maxFlingDistance.
	 */
	public void click() {
		if (banClick){
			return;
		}
		// Example: with scrollY 600 under a cap of 1740, bottomOffset becomes 600, so later flings
		// stop after 1140 px.
		if (!clickOffsetRecorded && !changping){
			clickOffsetRecorded = true;
			if (bottomOffset == 0){
				if (scrollY<maxFlingDistance){
					bottomOffset = scrollY;
				}
			}
		}
		Runnable runnable;
		if (single == 0){
			if (dannum<nodajiM.size()) {
				Log.e("afasf","a"+CommonUtil.isRealVip());
				// The remaining steps repeat the change button's logic, including the real-VIP
				// reset and the 2000 ms lock.
				if (CommonUtil.isRealVip()){
					dancishu = 1;
				}
				Log.e("afasf","b");
				if (dancishu <= 0){
					dancishu = 0;
					showAdOrPro(3);
					return;
				}
				if (nodajiM.size()-dannum>4){
					danjiM.clear();
					danjiM.addAll(nodajiM.subList(0,dannum+5));
				}else {
					danjiM.clear();
					danjiM.addAll(nodajiM);
				}
				dannum = danjiM.size();
				dancishu--;
				runnable =  new Runnable() {
					@Override
					public void run() {
						banClick = true;
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								banClick = false;
							}
						},2000);
						mCardAdapterVertical.setdanMz(danjiM);
						tv_name_list_change.setVisibility(View.INVISIBLE);
						PreferenceUtil.put("danfirst", false);
						mCardAdapterVertical.setdanMz(danjiM);
						rc_vertical_list.smoothScrollToPosition(mCardAdapterVertical.getItemCount()-1);
					}
				};
			}else {
				runnable = new Runnable() {
					@Override
					public void run() {
						Toast.makeText(NameList2Activity.this, "没有更多了", Toast.LENGTH_SHORT).show();
					}
				};
			}

		}else {
			if (shuangnum<nodajiM2.size()){
				if (CommonUtil.isRealVip()){
					shuangcishu = 1;
				}
				if (shuangcishu <= 0){
					shuangcishu = 0;
					showAdOrPro(4);
					return;
				}
				if (nodajiM2.size()-shuangnum>4){
					shuangjiM.clear();
					shuangjiM.addAll(nodajiM2.subList(0,shuangnum+5));
				}else {
					shuangjiM.clear();
					shuangjiM.addAll(nodajiM2);
				}
				shuangnum = shuangjiM.size();
				shuangcishu--;
				runnable = new Runnable() {
					@Override
					public void run() {
						banClick = true;
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								banClick = false;
							}
						},2000);
						mCardAdapterVertical.setdanMz(shuangjiM);
						tv_name_list_change.setVisibility(View.INVISIBLE);
						PreferenceUtil.put("shuangfirst", false);
						mCardAdapterVertical.setdanMz(shuangjiM);
						rc_vertical_list.smoothScrollToPosition(mCardAdapterVertical.getItemCount()-1);
					}
				};
			}else {
				runnable = new Runnable() {
					@Override
					public void run() {
						Toast.makeText(NameList2Activity.this, "没有更多了", Toast.LENGTH_SHORT).show();
					}
				};
			}

		}
		// click() may be called from outside the UI thread, so the list update is posted with
		// runOnUiThread.
		runOnUiThread(runnable);
	}

	public void settwoclick() {
		twoclick = true;
	}

	/**
	 * Shrinks the change button to 95% in 50 ms on press and restores it on release. Returning
	 * false leaves the event to the view, so its click handling still runs.
	 */
	private void setscale(){
		tv_name_list_change.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction()==MotionEvent.ACTION_DOWN){
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							tv_name_list_change.animate()
									.scaleX(0.95f)  //缩小5%
									.scaleY(0.95f)
									.setDuration(50)
									.start();
						}
					});

				}
				if (event.getAction()==MotionEvent.ACTION_UP){
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							tv_name_list_change.animate()
									.scaleX(1f)  //恢复原始大小
									.scaleY(1f)
									.setDuration(50)
									.start();
						}
					});
				}
				return false;
			}
		});
	}
}
