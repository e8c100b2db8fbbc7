/*
 * Native side of the extension context: getFunctions tells the AIR runtime which ActionScript
 * function names map to which FREFunction handlers, and each handler forwards its arguments to the
 * analytics library. The map is the only thing the context supplies; it keeps no state of its own,
 * so dispose has nothing to release.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class DataEyeContext extends FREContext {
	@Override
	public void dispose() {
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Built fresh on each call, so every handler is a new instance; keys must match the names
		// the ActionScript side uses, and because put replaces on a duplicate key, a repeated name
		// would keep only the later handler.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("initConfig", new DEInitConfigFunction());
		functionMap.put("onResume", new DEOnResumeFunction());
		functionMap.put("onPause", new DEOnPauseFunction());
		functionMap.put("onKillProcessOrExit", new DEOnKillProcessOrExitFunction());
		functionMap.put("setDebugMode", new DESetDebugModeFunction());
		functionMap.put("setReportMode",  new DESetReportModeFunction());
		// setVersion reads a single string argument and hands it to DCAgent.
		functionMap.put("setVersion", new DESetVersionFunction());
		functionMap.put("reportError", new DEReportErrorFunction());
		functionMap.put("login", new DELoginFunction());
		functionMap.put("logout", new DELogoutFunction());
		functionMap.put("setAccountType", new DESetAccountTypeFunction());
		functionMap.put("setLevel", new DESetLevelFunction());
		functionMap.put("setAge", new DESetAgeFunction());
		functionMap.put("setGender", new DESetGenderFunction());
		functionMap.put("setGameServer", new DESetGameServer());
		// tag and unTag both read one string argument and pass it to DCAccount.
		functionMap.put("tag", new DETagFunction());
		functionMap.put("unTag", new DEUntagFunction());
		functionMap.put("onCharge", new DEOnChargeFunction());
		functionMap.put("onChargeSuccess", new DEOnChargeSuccessFunction());
		functionMap.put("onChargeOnlySuccess", new DEOnChargeOnlySuccessFunction());
		functionMap.put("paymentSuccess", new DEPaymentSuccessFunction());
		functionMap.put("setCoinNum", new DESetCoinNumFunction());
		functionMap.put("lostCoin", new DELostCoinFunction());
		functionMap.put("gainCoin", new DEGainCoinFunction());
		functionMap.put("onEventBeforeLogin", new DEEventBeforeLoginFunction());
		functionMap.put("onEventCount", new DEEventCountFunction());
		functionMap.put("onEvent", new DEEventFunction());
		functionMap.put("onEventLabel", new DEEventLabelFunction());
		functionMap.put("onEventMap", new DEEventMapFunction());
		functionMap.put("onEventDuration", new DEEventDurationFunction());
		functionMap.put("onEventDurationLabel", new DEEventDurationLabelFunction());
		functionMap.put("onEventDurationMap", new DEEventDurationMapFunction());
		functionMap.put("onEventBegin", new DEEventBegin());
		functionMap.put("onEventBeginMap", new DEEventBeginMap());
		functionMap.put("onEventEnd", new DEEventEnd());
		functionMap.put("onEventBeginFlag", new DEEventBeginFlag());
		functionMap.put("onEventEndFlag", new DEEventEndFlag());
		functionMap.put("play", new DECardGamesPlayFunction());
		functionMap.put("lost", new DECardGamesLostFunction());
		functionMap.put("gain", new DECardGamesGainFunction());
		// The update handler also registers the listener that later dispatches the
		// updateConfigSuccess status event back through this context.
		functionMap.put("update", new DEUpdateFunction());
		functionMap.put("getParameterString", new DEGetParameterStringFunction());
		functionMap.put("getParameterLong", new DEGetParameterIntFunction());
		functionMap.put("getParameterBoolean", new DEGetParameterBoolFunction());
		functionMap.put("itemBuy", new DEItemBuyFunction());
		functionMap.put("itemGet", new DEItemGetFunction());
		functionMap.put("itemUse", new DEItemUseFunction());
		// The task handlers take the task name as the first argument; taskBegin also reads an int
		// type id second, and taskFail a cause string second.
		functionMap.put("taskBegin", new DETaskBeginFunction());
		functionMap.put("taskComplete", new DETaskCompleteFunction());
		functionMap.put("taskFail", new DETaskFailFunction());
		functionMap.put("levelBegin", new DELevelBeginFunction());
		functionMap.put("levelComplete", new DELevelCompleteFunction());
		functionMap.put("levelFail", new DELevelFailFunction());
		return functionMap;
	}
}
