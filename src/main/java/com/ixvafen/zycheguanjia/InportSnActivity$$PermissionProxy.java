/*
 * Routes permission answers for InportSnActivity by request code. Code 2 calls
 * requestSdcardSuccess when granted and requestSdcardFailed when denied; other codes are ignored,
 * and no code asks for a rationale.
 */
package com.ixvafen.zycheguanjia;

import com.zhy.m.permission.PermissionProxy;

public class InportSnActivity$$PermissionProxy implements PermissionProxy<InportSnActivity> {

	@Override
	public void denied(final InportSnActivity o, int code) {
		switch (code){
		case 2:
			o.requestSdcardFailed();
			break;
		default:
			break;
		}
	}

	@Override
	public void grant(final InportSnActivity o, int code) {
		switch (code){
		case 2:
			o.requestSdcardSuccess();
			break;
		default:
			break;
		}
	}

	@Override
	public void rationale(final InportSnActivity o, int code) {
	}

	@Override
	public boolean needShowRationale(int code) {
		switch (code){
		default:
			break;
		}
		return false;
	}
}
