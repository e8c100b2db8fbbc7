/*
 * Holds the SDK's global upload state and drives reporting. init checks permissions and loads the
 * config, account state and monitors. The save methods store events for the current account in the
 * database. The upload paths build an UploadEntry from config, account and device data, add the
 * cached rows, clear those tables and post the entry. A failed post is kept as a history row, and
 * uploadHistory resends those rows later, stopping at the first failure. The public upload methods
 * synchronize on the class, so they run one at a time.
 */
package com.dataeye.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dataeye.DCConfigParams;
import com.dataeye.model.ActivationInfo;
import com.dataeye.model.CustomEvent;
import com.dataeye.model.EventRecord;
import com.dataeye.model.LevelRecord;
import com.dataeye.model.PaymentRecord;
import com.dataeye.model.SessionInfo;
import com.dataeye.model.UploadEntry;
import com.dataeye.util.Codec;
import com.dataeye.util.JsonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据上报控制
 * 
 */
public class DataEyeUploader {
	/**
	 * Millisecond time when timing of the current level began. startLevelTimer and resetTimers set
	 * it.
	 */
	public static long levelTimer;
	/**
	 * 游戏启动时间戳
	 */
	public static long startTimer;
	/**
	 * 最近一次切到前台的时间戳
	 */
	public static long lastResumeTime;

	/**
	 * init checks these through SdkUtils.hasPermissions and returns early, leaving initialized
	 * false, when the check fails.
	 */
	static final String[] requiredPermissions = new String[] { "android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.READ_PHONE_STATE" };
	/**
	 * 执行过sdk初始化操作
	 */
	public static boolean initialized = false;
	/**
	 * 超过该间隔后重置计时
	 */
	public static long checkInterval = 30000L;
	/**
	 * 最后一次上报成功的时间
	 */
	public static int lastSuccessTime = SdkUtils.currentTimeSeconds();
	/**
	 * 上报模式：1为DEFAULT，2为AFTER_LOGIN
	 */
	public static int reportMode = 1;
	/**
	 * 上报地址：服务器由系统属性dataeye.server设置
	 */
	static String uploadUrl = System.getProperty("dataeye.server", "https://rd.analytics.example") + "/dc/sync_adr";
	/**
	 * Holds the application context, not the caller's context. Only the first setAppContext call
	 * sets it, and doUpload, uploadEntry and buildUploadEntry read it.
	 */
	static private Context appContext;
	/**
	 * init reads this when it calls AppConfig.load, so it must be set before init to take effect.
	 */
	public static String extraInfo = "";

	public static final void checkTimeout() {
		// The timers reset when they were never started, when the app stayed away longer than
		// checkInterval, or when the gap is zero or negative because the clock moved back. For
		// example, a last resume at 100000 and now 131000 gives 31000, which is over 30000, so a
		// new session starts.
		if (startTimer == 0L//
				|| (System.currentTimeMillis() - lastResumeTime > checkInterval)//
				|| (System.currentTimeMillis() - lastResumeTime <= 0)) {
			resetTimers();
		}
	}

	public static void startLevelTimer(int level) {
		levelTimer = System.currentTimeMillis();
		// Removing the stored total makes this level's accumulated time start again from zero.
		PrefsUtil.remove("DC_SPENDTIMEINLEVELS_" + level);
	}

	public static void setAppContext(Context context) {
		if (appContext == null)
			appContext = context.getApplicationContext();
	}

	public static void init(Context context, String appId, String channelId) {
		setAppContext(context);
		Logger.init();
		InvokeLog.record();
		// Logging and the invoke log are set up before the initialized check, so repeated init
		// calls are still recorded.
		if (initialized) {
			return;
		}

		// 权限检测
		if (!SdkUtils.hasPermissions(context, requiredPermissions)) {
			Logger.error("DataEye SDK init fail , Please check uses-permission in AndroidManifest.xml. ");
			return;
		}

		// 初始化相应工具
		PrefsUtil.init(context);
		DBManager.init(context);
		AppConfig.load(context, appId, channelId, extraInfo);

		// initialized is set only after a successful config load, so a later init call can retry
		// the whole setup.
		if (AppConfig.loaded) {
			DCConfigParams.init();
			DCConfigParams.setDCUpdateListener(new ConfigUpdateListener());
			DCConfigParams.update();

			AccountState.init(context);
			StateMonitor.start(context);

			Logger.info("DataEye SDK init success!  AppId: " + AppConfig.appId + "; ChannelId:" + AppConfig.channelId + ";AppVersion:" + AppConfig.appVersion);
			Logger.debug("DataEye SDK init success ! ReportMode:" + DataEyeUploader.reportMode);
			initialized = true;
		}

	}

	/**
	 * 上报及保存seesion和普通事件
	 * 
	 * @param record
	 */
	public static void saveRecord(EventRecord record) {
		// The record is dropped silently while no account exists; otherwise it is stored under the
		// current account id.
		if (AccountState.getAccount() == null) {
			return;
		}
		DBManager.getInstance().saveRecord(AccountState.getAccountId(), record);
	}

	/**
	 * 保存自定义事件
	 * 
	 * @param event
	 */
	public static synchronized void saveEvent(CustomEvent event) {
		if (AccountState.getAccount() == null) {
			return;
		}
		DBManager.getInstance().saveEvent(AccountState.getAccountId(), event);
	}

	/**
	 * 保存关卡、任务相关事件
	 * 
	 * @param record
	 */
	public static void saveLevelRecord(LevelRecord record) {
		if (AccountState.getAccount() == null) {
			return;
		}
		DBManager.getInstance().saveLevelRecord(AccountState.getAccountId(), record);
	}

	/**
	 * 保存充值等相关事件
	 * 
	 * @param payment
	 */
	public static synchronized void savePayment(PaymentRecord payment) {
		if (AccountState.getAccount() == null) {
			return;
		}
		DBManager.getInstance().savePayment(AccountState.getAccountId(), payment);
	}

	public static void cacheEvent(String key, CustomEvent event) {
		// startTime is stamped in seconds so restoreEvent can later compute the duration from it.
		event.startTime = SdkUtils.currentTimeSeconds();
		PrefsUtil.putString(key, Codec.encode(event.serialize()));
	}

	public static void cachePayment(String key, PaymentRecord payment) {
		// The "DC_Pay_" prefix matches the key that resendPayment reads and removes.
		PrefsUtil.putString("DC_Pay_" + key, Codec.encode(payment.serialize()));
	}

	/**
	 * 游戏中上报
	 * 
	 * @param active
	 */
	public static synchronized void uploadCachedData(boolean active) {
		// Non-active uploads obey AFTER_LOGIN mode (2) and stop until the account logs in. Device
		// activation uploads (active true) skip this check.
		if (!active) {
			if (reportMode == 2 && !AccountState.getAccount().loggedIn) {
				Logger.info(" 您选择的是AFTER_LOGIN的上报模式 ,  需调用Account.login(accountId)登陆后才能执行数据上报. 如有疑问,请查看接入文档. ");
				return;
			}
		} else {
			Logger.debug("设备激活信息上报,该此上报不受上报模式限制");
		}
		SQLiteDatabase db = null;
		try {
			db = DBManager.getHelper().openDatabase();
			// History rows are resent only when this session upload succeeded.
			boolean result = DataEyeUploader.uploadSession(AccountState.getAccountId(), db, active);
			if (result) {
				uploadCachedHistory(db);
			}
			DBManager.getHelper().closeDatabase(db);
		} catch (Throwable ex) {
			Logger.logException("执行数据上报失败[T]，原因：" + ex.getMessage(), ex);
		} finally {
			if (db != null) {
				DBManager.getHelper().closeDatabase(db);
			}
		}
	}

	/**
	 * 补传历史数据
	 * 
	 * @param db
	 */
	public static synchronized boolean uploadHistory(Context context, SQLiteDatabase db) {
		Map<Integer, UploadEntry> map = DBManager.getInstance().loadHistoryEntries(db);
		// An empty history returns false, the same value as a failed upload.
		if (map.size() == 0) {
			return false;
		}

		// Each row is deleted only after its own post succeeds. The first failure returns false
		// and leaves that row and the rest for a later attempt.
		for (Map.Entry<Integer, UploadEntry> entry : map.entrySet()) {
			Integer key = entry.getKey();
			UploadEntry history = entry.getValue();
			// 上报失败跳出方法等待下次上报
			if (!doUpload(context, history)) {
				Logger.info("DataEye SDK upload data fail!(H)");
				return false;
			}
			DBManager.getInstance().deleteHistoryEntry(db, key);
			Logger.info("DataEye SDK upload data success!(H)");
		}
		return true;
	}

	private static boolean doUpload(Context context, UploadEntry entry) {
		// Start time for the elapsed milliseconds sent to StatsReporter together with the
		// serialized size.
		long ts = System.currentTimeMillis();
		// The network type is read before the post and chooses the wifi or mobile stats label.
		boolean isWifi = SdkUtils.isWifi(context);
		try {
			boolean postResp = SdkUtils.postEntry(uploadUrl, entry);
			if (postResp) {
				StatsReporter.report(isWifi ? "_dc_oss_def_wifi" : "_dc_oss_def_mobi", "upload", true, System.currentTimeMillis() - ts, entry.serialize().length);
				// getElapsedSinceUpload reads this value.
				lastSuccessTime = SdkUtils.currentTimeSeconds();
				return true;
			} else {
				StatsReporter.report(isWifi ? "_dc_oss_def_wifi" : "_dc_oss_def_mobi", "upload", false, System.currentTimeMillis() - ts, entry.serialize().length);
				return false;
			}
		} catch (Throwable ex) {
			// An exception counts as a failure, and its message is appended to the action name.
			StatsReporter.report(isWifi ? "_dc_oss_def_wifi" : "_dc_oss_def_mobi", "upload" + ":" + ex.getMessage(), false, System.currentTimeMillis() - ts, entry.serialize().length);
			Logger.logException("Invoke CacheFactory.doUploadHistory error, reason:" + ex.getMessage(), ex);
		}
		return false;
	}

	public static synchronized boolean uploadCachedHistory(SQLiteDatabase db) {
		// Uses the stored application context, so setAppContext or init must have run before this
		// call.
		return uploadHistory(appContext, db);
	}

	/**
	 * 上报内容
	 * 
	 * @param entry
	 * @return
	 */
	private static boolean uploadEntry(UploadEntry entry, SQLiteDatabase db, boolean active) {
		long ts = System.currentTimeMillis();
		boolean isWifi = SdkUtils.isWifi(appContext);
		// Every path below assigns this value before the finally block reads it.
		boolean postResp = true;
		try {
			postResp = SdkUtils.postEntry(uploadUrl, entry);
			if (postResp) {
				StatsReporter.report(isWifi ? "_dc_oss_def_wifi" : "_dc_oss_def_mobi", "upload", true, System.currentTimeMillis() - ts, entry.serialize().length);
				// Only non-active entries carry activationInfo, because buildUploadEntry fills it
				// only when active is false. After a successful post, nonzero times are stored in
				// AccountState so later entries leave them zero.
				if (!active) {
					// 上报成功后记录激活和登录时间
					if (entry.activationInfo.activateTime > 0)
						AccountState.setActivateTime(entry.activationInfo.activateTime);
					if (entry.activationInfo.loginTime > 0)
						AccountState.setLoginTime(entry.activationInfo.loginTime);
				}
				lastSuccessTime = SdkUtils.currentTimeSeconds();
				postResp = true;
			} else {
				StatsReporter.report(isWifi ? "_dc_oss_def_wifi" : "_dc_oss_def_mobi", "upload", false, System.currentTimeMillis() - ts, entry.serialize().length);
				postResp = false;
			}
		} catch (Throwable ex) {
			StatsReporter.report(isWifi ? "_dc_oss_def_wifi" : "_dc_oss_def_mobi", "upload" + ":" + ex.getMessage(), false, System.currentTimeMillis() - ts, entry.serialize().length);
			postResp = false;
			Logger.logException("Invoke CacheFactory.doUpload error, reason:" + ex.getMessage(), ex);
		} finally {
			// 上报失败缓存数据
			if (!postResp) {
				// A failed or throwing post saves the whole entry as a history row. The cache
				// tables are already cleared by then, so this row is the only copy uploadHistory
				// can resend.
				DBManager.getInstance().saveHistoryEntry(entry, db);
			}
		}
		return postResp;
	}

	/**
	 * 上报多次session期间的事件、任务、关卡、自定义事件
	 * 
	 * @param accountId
	 * @param db
	 * @return
	 */
	public static synchronized boolean uploadSession(String accountId, SQLiteDatabase db, boolean active) {
		try {
			// The entry is always built as non-active, so account fields and activationInfo are
			// filled even when active is true. active only decides whether the current session is
			// attached.
			UploadEntry entry = buildUploadEntry(false);
			ArrayList<SessionInfo> sessions = null;
			// 非设备激活上报时附带本次session信息
			if (!active) {
				sessions = new ArrayList<SessionInfo>();
				// 获取本次上报seesion信息
				sessions.add(createSession());
				entry.sessions = sessions;
			}
			// 获取每次session期间缓存的事件信息
			DBManager.refresh();
			ArrayList eventList = DBManager.getInstance().loadEvents(accountId, db);
			// Each loaded list is copied into the entry and then cleared. An entry field stays
			// null when nothing was cached for it.
			if (eventList != null && eventList.size() > 0) {
				entry.events = new ArrayList<>();
				entry.events.addAll(eventList);
				eventList.clear();
			}
			// 获取每次session期间缓存的关卡、任务信息
			ArrayList recordList = DBManager.getInstance().loadLevelRecords(db);
			if (recordList != null && recordList.size() > 0) {
				entry.records = new ArrayList<>();
				entry.records.addAll(recordList);
				recordList.clear();
			}
			// 获取session期间缓存的事件信息
			recordList = DBManager.getInstance().loadSessionRecords(accountId, db);
			if (recordList != null && recordList.size() > 0) {
				// Session records are added to the records list, which is created here only when
				// no level records were loaded.
				if (entry.records == null)
					entry.records = new ArrayList<>();
				entry.records.addAll(recordList);
				recordList.clear();
			}
			// 获取每次session期间缓存的自定义事件
			ArrayList customEventList = DBManager.getInstance().loadCustomEvents(accountId, db);
			if (customEventList != null && customEventList.size() > 0) {
				entry.customEvents = new ArrayList<>();
				entry.customEvents.addAll(customEventList);
				customEventList.clear();
			}
			// 获取session期间缓存的支付信息
			ArrayList paymentList = DBManager.getInstance().loadPayments(db);
			if (paymentList != null && paymentList.size() > 0) {
				entry.payments = new ArrayList<>();
				entry.payments.addAll(paymentList);
				paymentList.clear();
			}
			// 清空数据库缓存
			DBManager.getInstance().clearCache(db, DBManager.cacheTables);
			DBManager.refresh();
			// appDetails is filled only when the stored hash has changed; otherwise it is null.
			entry.appDetails = requiredPermissionsHash();
			// The tables are cleared before the post, so on failure the data survives only as the
			// history row that uploadEntry saves.
			boolean postResp = uploadEntry(entry, db, false);
			if (postResp) {
				Logger.info("DataEye SDK upload data success!(A)");
			} else {
				Logger.info("DataEye SDK upload data fail!(A)");
			}
			return postResp;
		} catch (Throwable ex) {
			Logger.logException("DataEye SDK upload data error(A) , reason:" + ex.getMessage(), ex);
		}
		return false;
	}

	/**
	 * 重新发起充值回调请求
	 * 
	 * @param orderId
	 */
	public static boolean resendPayment(String orderId, boolean active) {
		String key = "DC_Pay_" + orderId;
		String result = PrefsUtil.getString(key, "");
		// 充值操作 是否存储成功
		if (TextUtils.isEmpty(result)) {
			return false;
		}

		PaymentRecord payment = new PaymentRecord();
		JsonData jsonObject = new JsonData(Codec.decode(result));
		payment.deserialize(jsonObject);
		// The original timestamp is replaced by the resend time in seconds.
		payment.timestamp = SdkUtils.currentTimeSeconds();
		payment.setActive(active);
		savePayment(payment);

		// The key is removed after savePayment, so each cached payment is resent once.
		PrefsUtil.remove(key);
		return true;
	}

	/**
	 * 获取level累计时长
	 * 
	 * @param level
	 * @return
	 */
	public static long getLevelDuration(int level) {
		long last = PrefsUtil.getLong("DC_SPENDTIMEINLEVELS_" + level, 0L);
		// Adds the time since levelTimer to the stored total without saving it. A zero or negative
		// gap adds nothing. For example, a stored 5000 ms with levelTimer 2000 ms ago gives 7000.
		long delta = System.currentTimeMillis() - levelTimer;
		if (delta > 0) {
			last += delta;
		}
		return last;
	}

	public static void resetTimers() {
		startTimer = System.currentTimeMillis();
		levelTimer = System.currentTimeMillis();
		// lastResumeTime takes startTimer's value, so checkTimeout's gap starts at zero.
		lastResumeTime = startTimer;
	}

	/**
	 * 网络变化后自动上报
	 * 
	 * @param context
	 */
	public static synchronized void uploadOnNetworkChange(Context context) {
		Logger.debug("Invoke CacheFactory.uploadHistoryDataWhenNetworkChange start [N]");
		SQLiteDatabase db = null;
		try {
			// DBManager is initialized from the given context before the database opens. Only
			// history rows are resent here; the current session is not.
			DBManager.init(context);
			db = DBManager.getHelper().openDatabase();
			uploadHistory(context, db);
			DBManager.getHelper().closeDatabase(db);
		} catch (Throwable ex) {
			Logger.logException("DataEye SDK upload data error(N) , reason" + ex.getMessage(), ex);
		} finally {
			if (db != null) {
				DBManager.getHelper().closeDatabase(db);
			}
		}
	}

	/**
	 * 缓存游戏中的自定义事件
	 * 
	 * @param event
	 */
	public static synchronized void cacheEventDefault(CustomEvent event) {
		DBManager.getInstance().cacheEvent("", event);
	}

	/**
	 * 从sharepreferense缓存中还原事件保存起来
	 */
	public static void restoreEvent(String key, CustomEvent target) {
		String result = PrefsUtil.getString(key, "");
		if (!TextUtils.isEmpty(result)) {
			CustomEvent event = new CustomEvent();
			try {
				JsonData jsonObject = new JsonData(Codec.decode(result));
				event.deserialize(jsonObject);

				// Timing is filled only when the cached startTime is above zero. Duration is now
				// minus startTime in seconds; for example, cached at 1000 and restored at 1060
				// gives 60.
				if (event.startTime > 0) {
					target.duration = SdkUtils.currentTimeSeconds() - event.startTime;

					// Cached params are copied first and target params second, so target values
					// win on duplicate keys. params stays untouched when both are null.
					if (event.params != null || target.params != null) {
						Map map = new HashMap<>();
						if (event.params != null) {
							map.putAll(event.params);
						}
						if (target.params != null) {
							map.putAll(target.params);
						}
						target.params = map;
					}
					target.startTime = event.startTime;
					target.endTime = SdkUtils.currentTimeSeconds();
				}
				// 将缓存的事件，还原保存到数据库
				saveEvent(target);
				// The key is removed only after a successful parse and save. When parsing throws,
				// the cached entry stays in preferences.
				PrefsUtil.remove(key);
			} catch (Throwable e) {
				// 缓存内容无法解析时忽略
			}
		}
	}

	/**
	 * 异步上报，在游戏切换到前台时调用
	 * 
	 * @param active
	 */
	public static synchronized void uploadAsync(boolean active) {
		Logger.debug("Invoke CacheFactory.uploadAsync start [A]");
		try {
			if (!active) {
				if (reportMode == 2 && !AccountState.getAccount().loggedIn) {
					Logger.debug("Invoke UploadAsync ignored, because reportMode= AFTER_LOGIN and login=false");
					return;
				}
			} else {
				Logger.debug("DataEye SDK upload device active info!");
			}
			// The upload runs later on the DB worker thread. When 25 tasks are already pending,
			// the request is dropped silently.
			DBAsyncUtil.postTask(new UploadHistoryTask(active));
		} catch (Throwable ex) {
			Logger.logException("DataEye SDK upload data error(A) , reason" + ex.getMessage(), ex);
		}
	}

	/**
	 * SDK初始化之前的事件、关卡、任务等相关事件的上报
	 * 
	 * @param db
	 * @return
	 */
	public static synchronized boolean uploadBeforeLogin(SQLiteDatabase db) {
		try {
			// Built as active, so it has no account fields or activationInfo. Only level records
			// and payments are attached, with no events, custom events or sessions.
			UploadEntry entry = buildUploadEntry(true);
			DBManager.refresh();
			ArrayList list = DBManager.getInstance().loadLevelRecords(db);
			if (list != null && list.size() > 0) {
				entry.records = new ArrayList<>();
				entry.records.addAll(list);
				list.clear();
			}
			ArrayList paymentList = DBManager.getInstance().loadPayments(db);
			if (paymentList != null && paymentList.size() > 0) {
				entry.payments = new ArrayList<>();
				entry.payments.addAll(paymentList);
				paymentList.clear();
			}
			entry.appDetails = requiredPermissionsHash();
			// The cache tables are emptied before the post. uploadEntry keeps a failed entry as
			// history.
			DBManager.getInstance().clearCache(db, DBManager.cacheTables);
			DBManager.refresh();

			boolean postResp = uploadEntry(entry, db, true);
			if (postResp) {
				Logger.info("DataEye SDK upload data success!(BL)");
			} else {
				Logger.info("DataEye SDK upload data fail!(BL)");
			}
			return postResp;
		} catch (Throwable ex) {
			Logger.logException("DataEye SDK upload data error(BL) , reason:" + ex.getMessage(), ex);
		}
		return false;
	}

	/**
	 * 构建上报内容
	 * 
	 * @return
	 */
	private static UploadEntry buildUploadEntry(boolean active) {
		UploadEntry entry = new UploadEntry();
		entry.appId = AppConfig.appId;// appid
		entry.channelId = AppConfig.channelId;// channel id
		entry.appVersion = AppConfig.appVersion;// sdk app version
		entry.sessionId = AccountState.getSessionId();// session_id

		if (!active) {
			// Account fields are filled only for non-active entries.
			entry.accountId = AccountState.getAccountId();// account_id
			entry.gender = AccountState.getAccount().gender;
			entry.age = AccountState.getAccount().age;
			entry.accountType = AccountState.getAccount().accountType;
			entry.gameServer = AccountState.getAccount().gameServer;
		}
		entry.osVersion = AppConfig.deviceInfo.osVersion;
		entry.deviceModel = AppConfig.deviceInfo.deviceModel;
		entry.resolution = AppConfig.deviceInfo.resolution;
		entry.deviceIdentifier = SdkUtils.getDeviceIdentifier(appContext);
		entry.networkType = SdkUtils.getNetworkType(appContext);
		entry.platform = AccountState.getAccount().platform;
		entry.source = AccountState.getAccount().source;

		entry.extras = new HashMap<>();
		entry.extras.put("WIFIMAC", SdkUtils.getWifiMac(appContext));
		entry.extras.put("IMEI", SdkUtils.getImei(appContext));
		entry.extras.put("SIM_OPERATOR", SdkUtils.getSimOperator(appContext));
		entry.extras.put("SIM_OPERATOR_ISO", SdkUtils.getSimOperatorIso(appContext));
		entry.extras.put("REPORTMODE", (reportMode == 1 ? "DEFAULT" : "AFTER_LOGIN"));
		entry.extras.put("INVOKELOG", InvokeLog.getLog());
		// activateTime and loginTime stay zero unless the device is not yet activated or the login
		// is not yet recorded.
		if (!active) {
			ActivationInfo dev = new ActivationInfo();
			// 设备激活信息
			if (!AccountState.isActivated()) {
				dev.activateTime = SdkUtils.currentTimeSeconds();
				// Full device details are attached only while the device is not yet activated.
				entry.deviceInfo = AppConfig.deviceInfo;
			}
			if (!AccountState.isLoginRecorded()) {
				dev.loginTime = SdkUtils.currentTimeSeconds();
				dev.loginSource = AccountState.loginSource;
			}
			dev.registerTime = AccountState.getAccount().registerTime;
			entry.activationInfo = dev;
		}
		return entry;
	}

	/**
	 * 切换到前台回调函数
	 */
	public static final void onActivityResume() {
		lastResumeTime = System.currentTimeMillis();// 前台时间
		// When an account exists, each resume adds the time since levelTimer to the stored total
		// for the account's current level.
		if (AccountState.getAccount() != null)
			DataEyeUploader.saveLevelDuration(AccountState.getAccount().level);
	}

	/**
	 * 保存level持续时长数据
	 */
	public static void saveLevelDuration(int level) {
		long last = PrefsUtil.getLong("DC_SPENDTIMEINLEVELS_" + level, 0L);
		long delta = System.currentTimeMillis() - levelTimer;
		if (delta > 0) {
			last += delta;
		}
		// Writes back the same sum that getLevelDuration computes.
		PrefsUtil.putLong(("DC_SPENDTIMEINLEVELS_" + level), last);
	}

	/**
	 * 开始计时时间
	 * 
	 * @return
	 */
	public static int getSessionSeconds() {
		// Integer division truncates the milliseconds; for example, 12345678 ms gives 12345 s.
		return (int) (startTimer / 1000);
	}

	/**
	 * 构建Session
	 * 
	 * @return
	 */
	public static final SessionInfo createSession() {
		int start = getSessionSeconds();
		// One second is added, so a session reported within its starting second has a duration of
		// 1; for example, start 100 and now 100 gives 1.
		int duration = SdkUtils.currentTimeSeconds() - start + 1;
		// The last flag is true while the login is not yet recorded.
		return new SessionInfo(start, duration, AccountState.getAccount().level, !AccountState.isLoginRecorded());
	}

	/**
	 * 当前时间距离上次上报ok，相隔时长<second>
	 * 
	 * @return
	 */
	public static long getElapsedSinceUpload() {
		// Seconds since the last successful post, or since the class loaded if no post has
		// succeeded yet.
		return SdkUtils.currentTimeSeconds() - lastSuccessTime;
	}

	/**
	 * Login前使用的异步调用方法
	 */
	public static synchronized void uploadBeforeLoginAsync() {
		Logger.debug("Invoke CacheFactory.uploadBeforeLoginEventAsync start [BL]");
		try {
			// Runs on the DB worker thread. BeforeLoginUploadTask also resends history after a
			// successful upload.
			DBAsyncUtil.postTask(new BeforeLoginUploadTask());
		} catch (Throwable ex) {
			Logger.logException("DataEye SDK upload data error(BL) , reason" + ex.getMessage(), ex);
		}
	}

	private static synchronized ArrayList requiredPermissionsHash() {
		String key = "DC_AppDetail_MD5";
		ArrayList rpHash = null;
		String md5 = PrefsUtil.getRawString(key, "");
		// When the stored MD5 differs from the current one, the new MD5 is saved and the details
		// list is returned. Otherwise the method returns null, so unchanged details are not sent
		// again.
		if (!md5.equals(AppConfig.appDetailMd5)) {
			PrefsUtil.putRawString(key, AppConfig.appDetailMd5);
			rpHash = AppConfig.appDetails;
		}
		return rpHash;
	}
}
