/*
 * Defines a keyboard that takes a single listener, which it notifies of key text, toggle, delete
 * and confirm presses.
 */
package com.ixvafen.zycheguanjia.keyboard;

/**
 * 键盘接口
 * 
 */
public interface Keyboard {
	
	public void setOnPlateKeyboardClickListener(PlateKeyboardClickListener listener);
	
	public interface PlateKeyboardClickListener{
		void onClick(String str);
		void toggle();
		void delete();
		void confirm();
	}
}
