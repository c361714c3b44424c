/*
 * Builds a vertical list of text labels inside a scroll view and reports taps to another module.
 * _initialize must run first. _addtextitem then stacks each label under the last one and keeps the
 * running bottom in _itemstop. _clear empties the panel and resets that bottom to 0. Each label's
 * click listener calls _itemclick, which finds the callback class's static processBA by
 * reflection.
 */
package com.fentedex.rasbin;

import anywheresoftware.b4a.BA;

/**
 * Class module: a scrolling list of text items. Tapping an item raises
 * <event>_ItemClick(position, value) on the callback module, through that module's process BA.
 */
public class customlistview {
private BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
/**
 * Must be a Class with a public static processBA field, because _itemclick reads that field by
 * reflection.
 */
public Object _callback = null;
/**
 * Y position for the next item, and also the panel's height. Items never overlap because each add
 * advances it by the new item's height.
 */
public int _itemstop = 0;
public String _eventname = "";
public int _defaulttextcolor = 0;
public int _defaulttextsize = 0;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _defaulttypeface = null;
public int _defaulttextbackgroundcolor = 0;
public String  _initialize(BA _ba,Object _vcallback,String _veventname) throws Exception{
ba = _ba;
_callback = _vcallback;
_eventname = _veventname;
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sv.Initialize(ba,(int) (0));
_defaulttextcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_defaulttextsize = 16;
_defaulttypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_defaulttextbackgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _asview() throws Exception{
// The scroll view itself is the list's view, handed out as a panel.
anywheresoftware.b4a.objects.PanelWrapper _pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(_sv.getObject()));
return _pnl;
}
public String  _clear() throws Exception{
_sv.getPanel().RemoveAllViews();
_sv.getPanel().setHeight((int) (0));
_itemstop = 0;
return "";
}
public String  _addtextitem(Object _text,final Object _value,int _gravity) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The child count before adding is the new item's 0-based position; after _clear it starts from 0
// again.
final int _position = _sv.getPanel().getObject().getChildCount();
_lbl.Initialize(ba,"");
_lbl.setText(_text);
_lbl.setGravity(_gravity);
_lbl.setTextColor(_defaulttextcolor);
_lbl.setTextSize((float) (_defaulttextsize));
if (_defaulttypeface.IsInitialized()) { 
_lbl.setTypeface(_defaulttypeface.getObject());};
_lbl.setColor(_defaulttextbackgroundcolor);
// Each item goes below the previous one: at least 50dip high, or its measured text height plus a
// 10dip margin.
_sv.getPanel().AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_itemstop,_sv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Example at scale 1: text measuring 30 px gives max(50, 40) = 50, and text measuring 80 px gives
// 90.
int _height = Math.max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight(_lbl.getObject(),BA.ObjectToCharSequence(_text))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_lbl.setHeight(_height);
_itemstop = _itemstop+_height;
_sv.getPanel().setHeight(_itemstop);
_lbl.getObject().setOnClickListener(new android.view.View.OnClickListener() {
	public void onClick(android.view.View v) {
		_itemclick(_position,_value);
	}
});
return "";
}
/**
 * Any reflection failure, such as a callback without a static processBA field, is rethrown
 * unchecked during the click.
 */
private void _itemclick(int _position,Object _value) {
try {
((BA) ((Class<?>) _callback).getField("processBA").get(null)).raiseEvent(null,_eventname+"_itemclick",_position,_value);
 } 
       catch (Exception e) {
throw new RuntimeException(e);
 };
}
}
