/*
 * Shared static helpers for the app's screens, covering three areas. They build header and footer
 * views from asset bitmaps cached on main. They parse brace-wrapped, comma-separated key=value
 * text into record classes. They read and write the Category, News and Products tables through
 * main's SQL handle. Parsed records from the _data2* methods feed the _insert* methods, while the
 * _is*exists, _getlast*id and _getprice queries report what is already stored; two separate
 * routines turn Gregorian dates into Shamsi "yyyy/MM/dd" text. Several date helpers reset the
 * global DateTime date and time formats as a side effect, and every query helper needs main's SQL
 * handle opened first.
 */
package com.fentedex.rasbin;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class cpublic {
/**
 * All shared state is read through mostCurrent._main, which is never assigned: every field read
 * through it is static in main, so the null reference still reaches it.
 */
private static cpublic mostCurrent = new cpublic();
/**
 * Throws on every call, so the module cannot be handed around as an object; callers reach its
 * static methods directly.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
	public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public httputils2service _httputils2service = null;
public about _about = null;
public contact _contact = null;
public articles _news = null;
public articles _articles = null;
public update _update = null;
public search _search = null;
public searchresult _searchresult = null;
public productinfo _productinfo = null;
public categories _categories = null;
public gallery _gallery = null;
public articlegroupselector _articlegroupselector = null;
public cat _cat = null;
public notification _notification = null;
public static boolean _checkforinternet(anywheresoftware.b4a.BA _ba) throws Exception{
// No server is contacted: the result only compares the local address reported by main's _mylan
// with the loopback address, so any other address counts as connected.
return mostCurrent._main._mylan.GetMyIP().equals("127.0.0.1") == false;
}
/**
 * Builds a full-width footer strip at the bottom of _activity1: a panel holding the shared footer
 * image, with the caller's label _view laid over it at the same size so its white text sits on the
 * picture. _view must not already have a parent, since Android refuses to add a view that is
 * attached elsewhere.
 */
public static String  _createfooter(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity1,anywheresoftware.b4a.keywords.LayoutValues _layoutval,anywheresoftware.b4a.objects.LabelWrapper _view) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _footer = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
// The bitmap is cached on main the first time only, so later calls reuse it even if
// _layoutval differs.
if (mostCurrent._main._bmpfooter.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmpfooter.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"footer1.jpg",_layoutval.Width,_layoutval.Height);};
_footer = new anywheresoftware.b4a.objects.PanelWrapper();
_footer.Initialize(_ba,"");
_footer.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0x90),(int) (7),(int) (58)));
_footer.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0xbc),(int) (106),(int) (137)));
// The panel starts at 92.1% of the height and is 8% tall, so it reaches 100.1% and ends just past
// the bottom edge.
_activity1.AddView((android.view.View)(_footer.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (92.1),_ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),_ba));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(_ba,"");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_img.setBitmap((android.graphics.Bitmap)(mostCurrent._main._bmpfooter.getObject()));
_footer.AddView((android.view.View)(_img.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),_ba));
_view.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Tag 0 marks this label; the image buttons added by _createfootermain carry tags 1 to 3, so a
// shared handler can tell them apart.
_view.setTag((Object)(0));
_footer.AddView((android.view.View)(_view.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),_ba));
// Text size is half the footer height expressed in dips: a 160-pixel footer at density 2 gives 160
// × 500 / 2000 = 40.
_view.setTextSize((float) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),_ba)*500)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000))));
return "";
}
/**
 * Main-screen variant of _createfooter: the same footer panel and image, plus three square image
 * buttons that raise the "FooterButton" event with tags 1, 2 and 3. Their bitmaps are loaded from
 * assets again on every call, while the footer image comes from the cache on main.
 */
public static String  _createfootermain(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity1,anywheresoftware.b4a.keywords.LayoutValues _layoutval) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _footer = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.ImageViewWrapper _menubtn1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _menubtn2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _menubtn3 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _menubtn4 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _menubtn5 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _menubtn6 = null;
// Shares the cached footer bitmap with _createfooter, so whichever footer is built first fixes its
// sample size for both.
if (mostCurrent._main._bmpfooter.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmpfooter.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"footer1.jpg",_layoutval.Width,_layoutval.Height);};
_footer = new anywheresoftware.b4a.objects.PanelWrapper();
_footer.Initialize(_ba,"");
_footer.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0xbc),(int) (106),(int) (137)));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(_ba,"");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_img.setBitmap((android.graphics.Bitmap)(mostCurrent._main._bmpfooter.getObject()));
// The footer must be added before the buttons: their vertical offset reads _footer.getHeight(),
// which is the 8% height given here.
_activity1.AddView((android.view.View)(_footer.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (92.1),_ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),_ba));
_footer.AddView((android.view.View)(_img.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),_ba));
_menubtn1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_menubtn2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_menubtn3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_menubtn4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_menubtn5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_menubtn6 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_menubtn1.Initialize(_ba,"FooterButton");
_menubtn1.setTag((Object)(1));
_menubtn1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// LoadBitmapSample scales large assets down toward the layout size while decoding, which keeps
// memory use bounded.
_menubtn1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"footerbtn1.png",_layoutval.Width,_layoutval.Height).getObject()));
// Each button is a square 10% of the screen width, centred vertically as (footer height − button
// size) / 2; the first starts at 25% of the width.
_footer.AddView((android.view.View)(_menubtn1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),_ba),(int) ((_footer.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba))/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba));
_menubtn2.Initialize(_ba,"FooterButton");
_menubtn2.setTag((Object)(2));
_menubtn2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_menubtn2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"footerbtn2.png",_layoutval.Width,_layoutval.Height).getObject()));
// Positioned from _menubtn1.getLeft() plus 20% of the width, so button 1 must already be added;
// the lefts come out at 25%, 45% and 65% of the width.
_footer.AddView((android.view.View)(_menubtn2.getObject()),(int) (_menubtn1.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),_ba)),(int) ((_footer.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba))/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba));
_menubtn3.Initialize(_ba,"FooterButton");
_menubtn3.setTag((Object)(3));
_menubtn3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_menubtn3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"footerbtn3.png",_layoutval.Width,_layoutval.Height).getObject()));
_footer.AddView((android.view.View)(_menubtn3.getObject()),(int) (_menubtn2.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),_ba)),(int) ((_footer.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba))/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),_ba));
return "";
}
/**
 * Builds the top header: a black panel 10% of the screen tall, holding the header image in its
 * upper 8%, the logo at the right and a light separator strip just below the image. It first
 * loads, once, every bitmap kept on main for the screens, including the background and the dark
 * separators, which are not placed here.
 */
public static String  _createheader(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity1,anywheresoftware.b4a.keywords.LayoutValues _layoutval) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _header = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgseperator = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.ImageViewWrapper _logo = null;
// The logo is loaded at full size with Initialize, unlike the other images, which are subsampled
// to the layout size on first use.
if (mostCurrent._main._bmprasbinlogo.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmprasbinlogo.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rasbinlogo.png");};
if (mostCurrent._main._bmpheader.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmpheader.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header1.jpg",_layoutval.Width,_layoutval.Height);};
if (mostCurrent._main._bmpbg.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmpbg.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg.jpg",_layoutval.Width,_layoutval.Height);};
if (mostCurrent._main._bmpseperator1dark.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmpseperator1dark.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sep4.png",_layoutval.Width,_layoutval.Height);};
if (mostCurrent._main._bmpseperator2dark.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmpseperator2dark.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sep5.png",_layoutval.Width,_layoutval.Height);};
if (mostCurrent._main._bmpseperator1light.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmpseperator1light.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sep2.png",_layoutval.Width,_layoutval.Height);};
if (mostCurrent._main._bmpseperator2light.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._bmpseperator2light.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sep3.png",_layoutval.Width,_layoutval.Height);};
_header = new anywheresoftware.b4a.objects.PanelWrapper();
_header.Initialize(_ba,"");
_header.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (0)));
_imgseperator = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgseperator.Initialize(_ba,"");
_imgseperator.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_imgseperator.setBitmap((android.graphics.Bitmap)(mostCurrent._main._bmpseperator1light.getObject()));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(_ba,"");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_img.setBitmap((android.graphics.Bitmap)(mostCurrent._main._bmpheader.getObject()));
_activity1.AddView((android.view.View)(_header.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),_ba));
_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_logo.Initialize(_ba,"");
_logo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.FILL));
_logo.setBitmap((android.graphics.Bitmap)(mostCurrent._main._bmprasbinlogo.getObject()));
_header.AddView((android.view.View)(_img.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),_ba));
// The logo is 18%y wide and its left edge is 20%y in from the right edge, leaving a 2%y margin; it
// sits 2%y from the top and is 6%y tall, so it ends at 8%y with the image band. Sizing both axes
// from the height keeps its proportions the same on any screen width.
_header.AddView((android.view.View)(_logo.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),_ba)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),_ba));
// The separator runs from 8.2%y to 9.7%y, inside the 10%y header and just under the image band.
_header.AddView((android.view.View)(_imgseperator.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8.2),_ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),_ba));
return "";
}
/**
 * Parses text such as "{cat_cid=5, cat_title=Men}" into a category record. "{cat_cid=5" loses its
 * brace and splits into "cat_cid" and "5"; " cat_title=Men}" becomes " cat_title" and "Men", and
 * the trimmed key picks the field. Unknown keys are ignored, and a repeated key overwrites the
 * earlier value.
 */
public static cpublic._categorystructure  _data2categorystructure(anywheresoftware.b4a.BA _ba,String _data) throws Exception{
String[] _lines = null;
String[] _kv = null;
int _i = 0;
cpublic._categorystructure _categorystruct = null;
_lines = new String[(int) (0)];
java.util.Arrays.fill(_lines,"");
_categorystruct = new cpublic._categorystructure();
_categorystruct.Initialize();
try { 
// Splitting on every comma cuts a value that contains a comma, and its remainder is then read as a
// separate key=value piece.
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_data);
{
final double _step = 1;
final double _limit = (double)(_lines.length-1);
// An empty string still yields one empty piece, whose key matches nothing, so the record keeps its
// defaults.
for (_i = (int) (0) ; (_step > 0 && _i <= _limit) || (_step < 0 && _i >= _limit); _i += _step) {
_kv = new String[(int) (0)];
java.util.Arrays.fill(_kv,"");
// Braces are stripped from every piece, not just the first and last, so a brace inside a value is
// lost as well.
_lines[_i] = _lines[_i].replace("{","");
_lines[_i] = _lines[_i].replace("}","");
_kv = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_lines[_i]);
// Only the key is trimmed; the value keeps its spaces, so "cat_title= Men" stores " Men".
switch (BA.switchObjectToInt(_kv[(int) (0)].trim(),"cat_cid","cat_pid","cat_title","cat_imgurl")) {
case 0: {
// A piece with no "=" leaves _kv with one element, so reading _kv[1] throws. For cat_cid, cat_pid
// and cat_title that escapes to the outer catch, which stops parsing and returns only the fields
// set so far.
_categorystruct.cat_cid = _kv[(int) (1)];
if (_categorystruct.cat_cid.equals("")) { 
_categorystruct.cat_cid = BA.NumberToString(0);};
 break; }
case 1: {
_categorystruct.cat_pid = _kv[(int) (1)];
if (_categorystruct.cat_pid.equals("")) { 
_categorystruct.cat_pid = BA.NumberToString(0);};
 break; }
case 2: {
_categorystruct.cat_title = _kv[(int) (1)];
 break; }
case 3: {
// A missing value is caught here, so this key alone falls back to "" and parsing continues with
// the next piece.
try { 
_categorystruct.cat_imgurl = _kv[(int) (1)];
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_categorystruct.cat_imgurl = "";
 };
 break; }
}
;
 }
};
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
 };
// Reached both after a full parse and after the outer catch, so callers get an initialized record
// rather than null when parsing fails partway.
return _categorystruct;
}
/**
 * Same splitting as the record parsers, with no fixed key list: every piece becomes a map entry.
 * Keys are not trimmed, so "{a=1, b=2}" yields the keys "a" and " b", with the space kept after
 * the comma.
 */
public static anywheresoftware.b4a.objects.collections.Map  _data2map(anywheresoftware.b4a.BA _ba,String _data) throws Exception{
String[] _lines = null;
String[] _kv = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _datamap = null;
_lines = new String[(int) (0)];
java.util.Arrays.fill(_lines,"");
_datamap = new anywheresoftware.b4a.objects.collections.Map();
_datamap.Initialize();
try { 
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_data);
{
final double _step = 1;
final double _limit = (double)(_lines.length-1);
for (_i = (int) (0) ; (_step > 0 && _i <= _limit) || (_step < 0 && _i >= _limit); _i += _step) {
_kv = new String[(int) (0)];
java.util.Arrays.fill(_kv,"");
_lines[_i] = _lines[_i].replace("{","");
_lines[_i] = _lines[_i].replace("}","");
_kv = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_lines[_i]);
// Put replaces an existing key, so for a repeated key the last value wins, and text after a second
// "=" in a piece is dropped. A piece with no "=" throws here and ends the loop, keeping the
// entries already added.
_datamap.Put((Object)(_kv[(int) (0)]),(Object)(_kv[(int) (1)]));
 }
};
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
 };
return _datamap;
}
/**
 * Same parsing scheme for story records. A story_id or story_title piece with no value aborts the
 * whole parse, while story_alias, story_publish and story_topic fall back to "" and parsing
 * continues.
 */
public static cpublic._newsstructure  _data2newsstructure(anywheresoftware.b4a.BA _ba,String _data) throws Exception{
String[] _lines = null;
String[] _kv = null;
int _i = 0;
cpublic._newsstructure _newsstruct = null;
_lines = new String[(int) (0)];
java.util.Arrays.fill(_lines,"");
_newsstruct = new cpublic._newsstructure();
_newsstruct.Initialize();
try { 
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_data);
{
final double _step = 1;
final double _limit = (double)(_lines.length-1);
for (_i = (int) (0) ; (_step > 0 && _i <= _limit) || (_step < 0 && _i >= _limit); _i += _step) {
_kv = new String[(int) (0)];
java.util.Arrays.fill(_kv,"");
_lines[_i] = _lines[_i].replace("{","");
_lines[_i] = _lines[_i].replace("}","");
_kv = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_lines[_i]);
switch (BA.switchObjectToInt(_kv[(int) (0)].trim(),"story_id","story_title","story_alias","story_publish","story_topic")) {
case 0: {
_newsstruct.story_id = _kv[(int) (1)];
if (_newsstruct.story_id.equals("")) { 
_newsstruct.story_id = BA.NumberToString(0);};
 break; }
case 1: {
_newsstruct.story_title = _kv[(int) (1)];
if (_newsstruct.story_title.equals("")) { 
_newsstruct.story_title = BA.NumberToString(0);};
 break; }
case 2: {
try { 
_newsstruct.story_alias = _kv[(int) (1)];
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_newsstruct.story_alias = "";
 };
 break; }
case 3: {
try { 
_newsstruct.story_publish = _kv[(int) (1)];
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_newsstruct.story_publish = "";
 };
 break; }
case 4: {
try { 
_newsstruct.story_topic = _kv[(int) (1)];
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_newsstruct.story_topic = "";
 };
 break; }
}
;
 }
};
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
 };
return _newsstruct;
}
/**
 * Parses an offer record. Numeric keys are read as doubles and cast, and a non-numeric value
 * throws out of the loop, leaving the later pieces unread. The category id is converted to a
 * category name from the local table.
 */
public static cpublic._offerstructure  _data2offerstructure(anywheresoftware.b4a.BA _ba,String _data) throws Exception{
String[] _lines = null;
String[] _kv = null;
int _i = 0;
cpublic._offerstructure _productstruct = null;
_lines = new String[(int) (0)];
java.util.Arrays.fill(_lines,"");
_productstruct = new cpublic._offerstructure();
_productstruct.Initialize();
try { 
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_data);
{
final double _step = 1;
final double _limit = (double)(_lines.length-1);
for (_i = (int) (0) ; (_step > 0 && _i <= _limit) || (_step < 0 && _i >= _limit); _i += _step) {
_kv = new String[(int) (0)];
java.util.Arrays.fill(_kv,"");
_lines[_i] = _lines[_i].replace("{","");
_lines[_i] = _lines[_i].replace("}","");
_kv = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_lines[_i]);
switch (BA.switchObjectToInt(_kv[(int) (0)].trim(),"id","title","image","price_old","price_new","category")) {
case 0: {
// The cast truncates toward zero: "12.9" stores 12 and "-3.5" stores -3.
_productstruct.ID = (int) (Double.parseDouble(_kv[(int) (1)]));
 break; }
case 1: {
_productstruct.Name = _kv[(int) (1)];
 break; }
case 2: {
_productstruct.Image = _kv[(int) (1)];
 break; }
case 3: {
// Prices pass through a double before the cast to long, so whole values above 2^53 lose precision.
_productstruct.OldPrice = (long) (Double.parseDouble(_kv[(int) (1)]));
 break; }
case 4: {
_productstruct.NewPrice = (long) (Double.parseDouble(_kv[(int) (1)]));
 break; }
case 5: {
try { 
_productstruct.Company = _kv[(int) (1)];
// the category id is replaced by its name from the local database
_productstruct.Company = _getcategoryname(_ba,(int) (Double.parseDouble(_productstruct.Company)));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// A non-numeric category id ends up here, leaving Company empty; an id with no matching row also
// yields "" through _getcategoryname.
_productstruct.Company = "";
 };
 break; }
}
;
 }
};
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
 };
return _productstruct;
}
/**
 * Parses a product record, which _insertproduct can then store column by column. A product_cid,
 * product_id or product_title piece with no value aborts the parse. Every other field falls back
 * locally: product_submitted to the current time in ticks, the rest to "".
 */
public static cpublic._productstructure  _data2productstructure(anywheresoftware.b4a.BA _ba,String _data) throws Exception{
String[] _lines = null;
String[] _kv = null;
int _i = 0;
int _j = 0;
String _description = "";
cpublic._productstructure _productstruct = null;
_lines = new String[(int) (0)];
java.util.Arrays.fill(_lines,"");
_productstruct = new cpublic._productstructure();
_productstruct.Initialize();
try { 
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_data);
{
final double _step = 1;
final double _limit = (double)(_lines.length-1);
for (_i = (int) (0) ; (_step > 0 && _i <= _limit) || (_step < 0 && _i >= _limit); _i += _step) {
_kv = new String[(int) (0)];
java.util.Arrays.fill(_kv,"");
_lines[_i] = _lines[_i].replace("{","");
_lines[_i] = _lines[_i].replace("}","");
_kv = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_lines[_i]);
// The case numbers follow the order of this key list, so a new key must be inserted with a case at
// the matching position.
switch (BA.switchObjectToInt(_kv[(int) (0)].trim(),"product_cid","product_description","product_id","product_title","product_property1","product_property2","product_property3","product_property4","product_property5","product_property6","product_property7","product_property8","product_property9","product_property10","product_submitted","product_image_url","product_thumb_url")) {
case 0: {
_productstruct.product_cid = _kv[(int) (1)];
 break; }
case 1: {
try { 
// a description containing "=" is split into several parts; the HTML parts are joined after stripping links and line breaks
if (_kv.length!=2) { 
// Runs over every part, including _kv[0], the key itself, and keeps only parts containing "<", so
// plain-text parts are dropped. "product_description=<b>a=b</b>" gives the parts "<b>a" and
// "b</b>", each joined after a space, and after the trim the result is "<b>a b</b>", with the
// inner "=" turned into a space.
_description = "";
{
final double _jstep = 1;
final double _jlimit = (double)(_kv.length-1);
for (_j = (int) (0) ; (_jstep > 0 && _j <= _jlimit) || (_jstep < 0 && _j >= _jlimit); _j += _jstep) {
if (_kv[_j].contains("<")) { 
// Removes link openings, closing link tags, every double quote and "<br />"; other markup, such as
// "<b>", stays.
_description = _description+" "+_kv[_j].replace("<a href","").replace("\">","").replace("<a href","").replace("</a>","").replace("\"","").replace("<br />","").trim();};
 }
};
 }else {
// With exactly one "=" the value is kept as sent, markup included.
_description = _kv[(int) (1)];
 };
// This lets queued UI messages run after a long description is joined.
anywheresoftware.b4a.keywords.Common.DoEvents();
_productstruct.product_description = _description.trim();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_productstruct.product_description = "";
 };
 break; }
case 2: {
_productstruct.product_id = _kv[(int) (1)];
 break; }
case 3: {
_productstruct.product_title = _kv[(int) (1)];
 break; }
case 4: {
try { 
_productstruct.product_property1 = _kv[(int) (1)];
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_productstruct.product_property1 = "";
 };
 break; }
case 5: {
try { 
_productstruct.product_property2 = _kv[(int) (1)];
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_productstruct.product_property2 = "";
 };
 break; }
case 6: {
try { 
_productstruct.product_property3 = _kv[(int) (1)];
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_productstruct.product_property3 = "";
 };
 break; }
case 7: {
try { 
_productstruct.product_property4 = _kv[(int) (1)];
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_productstruct.product_property4 = "";
 };
 break; }
case 8: {
try { 
_productstruct.product_property5 = _kv[(int) (1)];
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_productstruct.product_property5 = "";
 };
 break; }
case 9: {
try { 
_productstruct.product_property6 = _kv[(int) (1)];
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_productstruct.product_property6 = "";
 };
 break; }
case 10: {
try { 
_productstruct.product_property7 = _kv[(int) (1)];
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_productstruct.product_property7 = "";
 };
 break; }
case 11: {
try { 
_productstruct.product_property8 = _kv[(int) (1)];
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_productstruct.product_property8 = "";
 };
 break; }
case 12: {
try { 
_productstruct.product_property9 = _kv[(int) (1)];
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_productstruct.product_property9 = "";
 };
 break; }
case 13: {
try { 
_productstruct.product_property10 = _kv[(int) (1)];
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_productstruct.product_property10 = "";
 };
 break; }
case 14: {
try { 
_productstruct.product_submitted = _kv[(int) (1)];
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// A missing submission value is replaced by the current time in ticks, as text, rather than "".
_productstruct.product_submitted = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 };
 break; }
case 15: {
try { 
_productstruct.product_image_url = _kv[(int) (1)];
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_productstruct.product_image_url = "";
 };
 break; }
case 16: {
try { 
_productstruct.product_thumb_url = _kv[(int) (1)];
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_productstruct.product_thumb_url = "";
 };
 break; }
}
;
 }
};
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
 };
return _productstruct;
}
/**
 * Whole days from _date1 to _date2, both in ticks: the gap is divided by 86,400,000 and floored,
 * so 36 hours gives 1 and minus 12 hours gives -1. The format setters only change global DateTime
 * state.
 */
public static int  _daysbetweendates(anywheresoftware.b4a.BA _ba,long _date1,long _date2) throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
return (int) (anywheresoftware.b4a.keywords.Common.Floor((_date2-_date1)/(double)86400000));
}
// Replaces the Latin digits with Arabic-Indic digits
public static String  _farsidigit(anywheresoftware.b4a.BA _ba,String _en) throws Exception{
// Each Latin digit d becomes the character at 0x660 + d, so "25" becomes the characters at 0x662
// and 0x665; all other characters pass through.
return _en.replace("0",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x660)))).replace("1",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x661)))).replace("2",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x662)))).replace("3",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x663)))).replace("4",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x664)))).replace("5",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x665)))).replace("6",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x666)))).replace("7",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x667)))).replace("8",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x668)))).replace("9",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x669)))).replace("0",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x660))));
}
// Replaces the Arabic yeh with the Persian yeh
public static String  _filterye(anywheresoftware.b4a.BA _ba,String _original) throws Exception{
return _original.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x64a))),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0x6cc))));
}
/**
 * Reads PCategoryName from the first matching Category row; a failing query is caught and also
 * yields "".
 */
public static String  _getcategoryname(anywheresoftware.b4a.BA _ba,int _categoryid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _result = null;
String _return = "";
try { 
_result = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Returns "" when no row matches.
_result.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select * FROM Category Where PCategoryID = "+BA.NumberToString(_categoryid))));
if (_result.getRowCount()>0) { 
_result.setPosition((int) (0));
_return = _result.GetString("PCategoryName");
 }else {
_return = "";
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_return = "";
 };
_result.Close();
return _return;
}
/**
 * Reads the device's android_id setting through the Phone library; an exception is recorded and
 * gives "".
 */
public static String  _getdeviceid(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
String _return = "";
_phone = new anywheresoftware.b4a.phone.Phone();
try { 
_return = _phone.GetSettings("android_id");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_return = "";
 };
return _return;
}
/**
 * Pixels divided by the scale give dips, and 160 dips make an inch: a 1080 × 1920 screen at scale
 * 3 gives 2.25 by 4 inches and a diagonal of about 4.59.
 */
public static float  _getdevicephysicalsize(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
_lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba);
// screen diagonal in inches
return (float) (anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power((_lv.Height/(double)_lv.Scale/(double)160),2)+anywheresoftware.b4a.keywords.Common.Power((_lv.Width/(double)_lv.Scale/(double)160),2)));
}
// Converts a Gregorian "yyyy-MM-dd" date, optionally followed by a time, to a Shamsi "yyyy/MM/dd" string
public static String  _getfdate(anywheresoftware.b4a.BA _ba,String _mdate,boolean _justdate) throws Exception{
int[] _miladi1 = null;
int[] _miladi2 = null;
cpublic._shamsidate _tstruc = null;
String[] _tarr = null;
long _mlong = 0L;
int _miladiday = 0;
int _miladimonth = 0;
int _miladiyear = 0;
int _cumday = 0;
int _farvardinadd = 0;
int _firsthalfdays = 0;
String _mmm = "";
String _myy = "";
String _mday = "";
// _miladi1 holds the days before each month in a common year and _miladi2 the same for a leap
// year, indexed by month − 1; index 2 holds 59 and 60.
_miladi1 = new int[(int) (12)];
_miladi2 = new int[(int) (12)];
_tstruc = new cpublic._shamsidate();
_tarr = new String[(int) (0)];
java.util.Arrays.fill(_tarr,"");
_mlong = 0L;
_miladi1[(int) (0)] = (int) (0);
_miladi1[(int) (1)] = (int) (31);
_miladi1[(int) (2)] = (int) (59);
_miladi1[(int) (3)] = (int) (90);
_miladi1[(int) (4)] = (int) (120);
_miladi1[(int) (5)] = (int) (151);
_miladi1[(int) (6)] = (int) (181);
_miladi1[(int) (7)] = (int) (212);
_miladi1[(int) (8)] = (int) (243);
_miladi1[(int) (9)] = (int) (273);
_miladi1[(int) (10)] = (int) (304);
_miladi1[(int) (11)] = (int) (334);
_miladi2[(int) (0)] = (int) (0);
_miladi2[(int) (1)] = (int) (31);
_miladi2[(int) (2)] = (int) (60);
_miladi2[(int) (3)] = (int) (91);
_miladi2[(int) (4)] = (int) (121);
_miladi2[(int) (5)] = (int) (152);
_miladi2[(int) (6)] = (int) (182);
_miladi2[(int) (7)] = (int) (213);
_miladi2[(int) (8)] = (int) (244);
_miladi2[(int) (9)] = (int) (274);
_miladi2[(int) (10)] = (int) (305);
_miladi2[(int) (11)] = (int) (335);
// Only the text before the first space is parsed, so a trailing time is ignored; the whole string
// is parsed only when splitting yields no parts.
_tarr = anywheresoftware.b4a.keywords.Common.Regex.Split("[ ]",_mdate);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
if (_tarr.length==0) { 
_mlong = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_mdate);}
else {
_mlong = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_tarr[(int) (0)]);};
_miladiday = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_mlong);
_miladimonth = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_mlong);
_miladiyear = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_mlong);
// day of the Gregorian year
if (_miladiisleap(_ba,_miladiyear)) { 
// Day of the Gregorian year, counted from 1: month 3, day 5 gives 5 + 59 = 64 in a common year and
// 5 + 60 = 65 in a leap year.
_cumday = (int) (_miladiday+_miladi2[(int) (_miladimonth-1)]);
 }else {
_cumday = (int) (_miladiday+_miladi1[(int) (_miladimonth-1)]);
 };
// Used only before the Shamsi new year: 10 is added, or 11 when the previous Gregorian year was a
// leap year, so Gregorian day 1 lands on day 11 or 12 of the tenth Shamsi month.
_farvardinadd = (int) (10);
if (_miladiisleap(_ba,(int) (_miladiyear-1))) { 
_farvardinadd = (int) (11);};
// the Shamsi year starts on the 80th day of the Gregorian year; its first six months have 31 days, the rest 30
if (_cumday>79) { 
if ((_cumday-79)<=186) { 
// (_cumday − 79) counts days from the new year. A remainder of 0 marks the last day of a 31-day
// month, so the day is 31 and the division alone gives the month; a count of 40 gives 40 % 31 = 9
// and month (int)(40 / 31 + 1) = 2, so day 9 of month 2.
switch (BA.switchObjectToInt((_cumday-79)%31,(int) (0))) {
case 0: {
_tstruc.iDay = (int) (31);
_tstruc.iMonth = (int) (((_cumday-79)/(double)31));
 break; }
default: {
_tstruc.iDay = (int) ((_cumday-79)%31);
_tstruc.iMonth = (int) (((_cumday-79)/(double)31)+1);
 break; }
}
;
// In both halves the Shamsi year is the Gregorian year minus 621.
_tstruc.iYear = (int) (_miladiyear-621);
 }else {
_firsthalfdays = (int) (186);
// Past day 186 the months have 30 days and start at month 7: a count of 200 leaves 14, giving day
// 14 of month 7, and a leftover of 30 gives day 30 of month 7.
switch (BA.switchObjectToInt((_cumday-79-_firsthalfdays)%30,(int) (0))) {
case 0: {
_tstruc.iDay = (int) (30);
_tstruc.iMonth = (int) (6+((_cumday-79-_firsthalfdays)/(double)30));
 break; }
default: {
_tstruc.iDay = (int) ((_cumday-79-_firsthalfdays)%30);
_tstruc.iMonth = (int) (7+((_cumday-79-_firsthalfdays)/(double)30));
 break; }
}
;
_tstruc.iYear = (int) (_miladiyear-621);
 };
 }else {
// Before the new year the date falls in the last three 30-day months of the previous Shamsi year,
// hence _miladiyear - 622. "2016-01-01" gives 1 + 10 = 11, so the result is "1394/10/11".
switch (BA.switchObjectToInt((_cumday+_farvardinadd)%30,(int) (0))) {
// A sum that is a multiple of 30 ends a month: 30 gives day 30 of month 9 + 1 = 10.
case 0: {
_tstruc.iDay = (int) (30);
_tstruc.iMonth = (int) (9+((_cumday+_farvardinadd)/(double)30));
 break; }
default: {
_tstruc.iDay = (int) ((_cumday+_farvardinadd)%30);
_tstruc.iMonth = (int) (10+((_cumday+_farvardinadd)/(double)30));
 break; }
}
;
_tstruc.iYear = (int) (_miladiyear-622);
 };
_myy = BA.NumberToString(_tstruc.iYear);
_mmm = BA.NumberToString(_tstruc.iMonth);
_mday = BA.NumberToString(_tstruc.iDay);
// Month and day are zero-padded to two digits; the year is printed as is.
if (_mmm.length()==1) { 
_mmm = "0"+_mmm;};
if (_mday.length()==1) { 
_mday = "0"+_mday;};
return _myy+"/"+_mmm+"/"+_mday;
}
// Alternative Gregorian to Shamsi conversion of a "yyyy-MM-dd" date, optionally followed by a time
public static String  _getfdate_(anywheresoftware.b4a.BA _ba,String _dateizulu,boolean _with_time_stamp) throws Exception{
String[] _tarr = null;
int[] _boundaries = null;
int[] _offsets = null;
long _now_zulu = 0L;
String _g2jday = "";
String _g2jmonth = "";
String _g2jyear = "";
String _isleapg = "";
String _isjleap = "";
String _jyear = "";
String _indexofya = "";
String _leapkind = "";
String _extraday = "";
String _jmonth = "";
String _boundary = "";
String _offset = "";
String _jday = "";
String _half = "";
_tarr = new String[(int) (0)];
java.util.Arrays.fill(_tarr,"");
// Only the text before the first space is parsed; unlike _getfdate, this method has no fallback,
// so input that splits into no parts makes _tarr[0] throw to the caller.
_tarr = anywheresoftware.b4a.keywords.Common.Regex.Split("[ ]",_dateizulu);
_boundaries = new int[(int) (12)];
_offsets = new int[(int) (12)];
// Per Gregorian month, _boundaries holds the last Gregorian day still in the Shamsi month current
// at that month's start, and _offsets holds the Shamsi day number of the month's first day. Both
// are for common years and are shifted by one below for the leap combinations.
_boundaries[(int) (0)] = (int) (20);
_boundaries[(int) (1)] = (int) (19);
_boundaries[(int) (2)] = (int) (20);
_boundaries[(int) (3)] = (int) (20);
_boundaries[(int) (4)] = (int) (21);
_boundaries[(int) (5)] = (int) (21);
_boundaries[(int) (6)] = (int) (22);
_boundaries[(int) (7)] = (int) (22);
_boundaries[(int) (8)] = (int) (22);
_boundaries[(int) (9)] = (int) (22);
_boundaries[(int) (10)] = (int) (21);
_boundaries[(int) (11)] = (int) (21);
_offsets[(int) (0)] = (int) (11);
_offsets[(int) (1)] = (int) (12);
_offsets[(int) (2)] = (int) (10);
_offsets[(int) (3)] = (int) (12);
_offsets[(int) (4)] = (int) (11);
_offsets[(int) (5)] = (int) (11);
_offsets[(int) (6)] = (int) (10);
_offsets[(int) (7)] = (int) (10);
_offsets[(int) (8)] = (int) (10);
_offsets[(int) (9)] = (int) (9);
_offsets[(int) (10)] = (int) (10);
_offsets[(int) (11)] = (int) (10);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_now_zulu = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_tarr[(int) (0)]);
_g2jday = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_now_zulu));
_g2jmonth = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_now_zulu));
_g2jyear = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_now_zulu));
_isleapg = BA.NumberToString(0);
_isjleap = BA.NumberToString(0);
// Every value here is kept as text and reparsed for each comparison; equality tests such as
// _leapkind.equals("0") work because whole numbers print without a fraction.
if (Double.parseDouble(_g2jyear)%4==0) { 
_isleapg = BA.NumberToString(1);};
if (Double.parseDouble(_g2jyear)%100==0 && Double.parseDouble(_g2jyear)%400!=0) { 
_isleapg = BA.NumberToString(0);};
// Provisional Shamsi year, raised by one further down for dates on or after the Shamsi new year.
_jyear = BA.NumberToString(Double.parseDouble(_g2jyear)-622);
// position of the year in the 33 year cycle
_indexofya = BA.NumberToString(Double.parseDouble(BA.NumberToString(Double.parseDouble(_jyear)-22))%33);
// A year is leap when its cycle position is a multiple of 4 other than 32; position 19 is not
// leap.
if (Double.parseDouble(_indexofya)%4==0 && !_indexofya.equals(BA.NumberToString(32))) { 
_isjleap = BA.NumberToString(1);};
// Encodes (1 − Shamsi leap) + 2 × (1 − Gregorian leap): 0 when both years are leap, 1 when only
// the Gregorian one is, 2 when only the Shamsi one is, and 3 when neither is.
_leapkind = BA.NumberToString((Double.parseDouble(_isjleap)-2+1)*-1+(Double.parseDouble(_isleapg)-2+1)*-1*2);
_extraday = BA.NumberToString(0);
// The both-leap case adds one day in March only, then is folded into case 3, so the boundary and
// offset shifts below treat it like the common case.
if (_leapkind.equals(BA.NumberToString(0)) && _g2jmonth.equals(BA.NumberToString(3))) { 
_extraday = BA.NumberToString(1);};
if (_leapkind.equals(BA.NumberToString(0))) { 
_leapkind = BA.NumberToString(3);};
// Shamsi month at the start of the Gregorian month: (9 + m) % 13 maps months 1 to 3 to 10 to 12
// and months 4 to 12 to 0 to 8, which the next step lifts to 1 to 9.
_jmonth = BA.NumberToString((9+Double.parseDouble(_g2jmonth))%13);
if (Double.parseDouble(_jmonth)<10) { 
_jmonth = BA.NumberToString(Double.parseDouble(_jmonth)+1);};
_boundary = BA.NumberToString(_boundaries[(int) (Double.parseDouble(_g2jmonth)-1)]);
// A Gregorian-only leap year moves the boundaries from March on one day earlier; a Shamsi-only
// leap year does the same for January and February.
if (_leapkind.equals(BA.NumberToString(1)) && Double.parseDouble(_g2jmonth)>2) { 
_boundary = BA.NumberToString(Double.parseDouble(_boundary)-1);};
if (_leapkind.equals(BA.NumberToString(2)) && Double.parseDouble(_g2jmonth)<3) { 
_boundary = BA.NumberToString(Double.parseDouble(_boundary)-1);};
// The offsets move one day later in the same cases, through March for a Shamsi-only leap year.
_offset = BA.NumberToString(_offsets[(int) (Double.parseDouble(_g2jmonth)-1)]);
if (_leapkind.equals(BA.NumberToString(1)) && Double.parseDouble(_g2jmonth)>2) { 
_offset = BA.NumberToString(Double.parseDouble(_offset)+1);};
if (_leapkind.equals(BA.NumberToString(2)) && Double.parseDouble(_g2jmonth)<4) { 
_offset = BA.NumberToString(Double.parseDouble(_offset)+1);};
// Gregorian month 1, day 1 with leapkind 1 keeps boundary 20 and offset 11, giving Shamsi day 11 +
// 1 + 0 − 1 = 11 of month 10; day 21 passes the boundary instead and becomes day 1 of month 11.
if (Double.parseDouble(_g2jday)>0 && Double.parseDouble(_g2jday)<=Double.parseDouble(_boundary)) { 
_jday = BA.NumberToString(Double.parseDouble(_offset)+Double.parseDouble(_g2jday)+Double.parseDouble(_extraday)-1);
_half = BA.NumberToString(1);
 }else {
_jday = BA.NumberToString(Double.parseDouble(_g2jday)-Double.parseDouble(_boundary));
_jmonth = BA.NumberToString(Double.parseDouble(_jmonth)+1);
// Month 12 rolls past the Shamsi year's end to month 1.
if (_jmonth.equals(BA.NumberToString(13))) { 
_jmonth = BA.NumberToString(1);};
_half = BA.NumberToString(2);
 };
// The Shamsi new year begins in the later part of March, so from then on, and for every later
// Gregorian month, the year is one more than Gregorian year − 622.
if ((_g2jmonth.equals(BA.NumberToString(3)) && _half.equals(BA.NumberToString(2))) || Double.parseDouble(_g2jmonth)>3) { 
_jyear = BA.NumberToString(Double.parseDouble(_jyear)+1);};
if (_jmonth.length()==1) { 
_jmonth = "0"+_jmonth;};
if (_jday.length()==1) { 
_jday = "0"+_jday;};
return _jyear+"/"+_jmonth+"/"+_jday;
}
/**
 * Returns the highest stored category id as text, or "1" when the table is empty.
 */
public static String  _getlastcategoryid(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _result = null;
String _return = "";
_result = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_result.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select PCategoryID FROM Category Order By PCategoryID Desc Limit 1")));
if (_result.getRowCount()>0) { 
_result.setPosition((int) (0));
_return = _result.GetString("PCategoryID");
 }else {
_return = "1";
 };
_result.Close();
return _return;
}
/**
 * Same lookup for the News table: the highest NewsID, or "1" when no news is stored.
 */
public static String  _getlastnewsid(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _result = null;
String _return = "";
_result = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_result.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select NewsID FROM News Order By NewsID Desc Limit 1")));
if (_result.getRowCount()>0) { 
_result.setPosition((int) (0));
_return = _result.GetString("NewsID");
 }else {
_return = "1";
 };
_result.Close();
return _return;
}
/**
 * Same lookup for Products: the highest PID, or "1" when no product is stored.
 */
public static String  _getlastproductid(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _result = null;
String _return = "";
_result = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_result.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select PID FROM Products Order By PID Desc Limit 1")));
if (_result.getRowCount()>0) { 
_result.setPosition((int) (0));
_return = _result.GetString("PID");
 }else {
_return = "1";
 };
_result.Close();
return _return;
}
/**
 * Formats the PDate of the product with the highest PID as a Shamsi date by joining its year,
 * month and day with "-" and passing the result to _getfdate. With no products it returns a fixed
 * Persian label instead.
 */
public static String  _getlastupdatedate(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _result = null;
String _return = "";
_result = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_result.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select PDate FROM Products Order By PID Desc Limit 1")));
if (_result.getRowCount()>0) { 
_result.setPosition((int) (0));
// PDate is stored in seconds
_return = _getfdate(_ba,BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_result.GetLong("PDate")*1000L))+"-"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_result.GetLong("PDate")*1000L))+"-"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_result.GetLong("PDate")*1000L)),Common.False);
 }else {
_return = "نامشخص";
 };
_result.Close();
return _return;
}
/**
 * MD5 of the string's UTF-8 bytes, returned as hexadecimal text: 16 digest bytes give 32 hex
 * characters.
 */
public static String  _getmd5(anywheresoftware.b4a.BA _ba,String _string) throws Exception{
anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper _md = null;
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
_md = new anywheresoftware.b4a.agraham.encryption.CipherWrapper.MessageDigestWrapper();
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
return _bc.HexFromBytes(_md.GetMessageDigest(_bc.StringToBytes(_string,"UTF8"),"MD5"));
}
/**
 * Maps a news type number to its fixed Persian heading; 0 and any number outside 1 to 4 give "".
 */
public static String  _getnewstype(anywheresoftware.b4a.BA _ba,int _type) throws Exception{
String _return = "";
switch (BA.switchObjectToInt(_type,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
_return = "";
 break; }
case 1: {
_return = "مقالات آموزشی";
 break; }
case 2: {
_return = "بررسی تخصصی عطر ها";
 break; }
case 3: {
_return = "جدیدترین اخبار عطر ها";
 break; }
case 4: {
_return = "اطلاعیه های سایت ( اخبار سایت )";
 break; }
default: {
_return = "";
 break; }
}
;
return _return;
}
/**
 * Reads a product's price pair from PProperty10, in the format _updateprice writes: "125000;42"
 * gives Price 125000 and UpdateDate 42. A missing product or an empty field leaves both at 0.
 */
public static cpublic._pricestructure  _getprice(anywheresoftware.b4a.BA _ba,int _productid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _result = null;
cpublic._pricestructure _pricestruct = null;
String _price = "";
String[] _arr = null;
_pricestruct = new cpublic._pricestructure();
_pricestruct.Initialize();
_pricestruct.Price = (int) (0);
_pricestruct.UpdateDate = (long) (0);
try { 
_result = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_result.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select * FROM Products Where PID = "+BA.NumberToString(_productid))));
if (_result.getRowCount()>0) { 
_result.setPosition((int) (0));
// PProperty10 holds "price;updatedate"
_price = _result.GetString("PProperty10");
// The cursor is closed before this early return because the Close after the block is skipped.
if (_price== null || _price.equals("")) { 
_result.Close();
return _pricestruct;
 }else {
_arr = new String[(int) (0)];
java.util.Arrays.fill(_arr,"");
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_price);
// Price is set before UpdateDate is parsed, so text without ";" keeps the parsed price, throws at
// _arr[1] and is closed by the catch, leaving UpdateDate at 0.
_pricestruct.Price = (int) (Double.parseDouble(_arr[(int) (0)]));
_pricestruct.UpdateDate = (long) (Double.parseDouble(_arr[(int) (1)]));
 };
 };
_result.Close();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
if (_result != null && _result.IsInitialized()) { 
_result.Close();}; };
return _pricestruct;
}
/**
 * Loads one product joined to its category. Only the title, the category name (stored in
 * product_cid) and the image are filled; an unknown id returns the record with every field "".
 */
public static cpublic._productstructure  _getproduct(anywheresoftware.b4a.BA _ba,int _productid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _result = null;
cpublic._productstructure _productstruct = null;
_productstruct = new cpublic._productstructure();
_productstruct.Initialize();
_result = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_result.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select * FROM Products Left Join Category ON Products.PCategoryID = Category.PCategoryID Where Products.PID = "+BA.NumberToString(_productid))));
if (_result.getRowCount()>0) { 
_result.setPosition((int) (0));
_productstruct.product_title = _result.GetString("PName");
_productstruct.product_cid = _result.GetString("PCategoryName");
_productstruct.product_image_url = _result.GetString("PImage");
 };
_result.Close();
return _productstruct;
}
/**
 * Counts products by fetching every PID and reading the cursor's row count.
 */
public static int  _getproductscount(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _result = null;
int _return = 0;
_result = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_result.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select PID FROM Products")));
_return = _result.getRowCount();
_result.Close();
return _return;
}
/**
 * Combines a "yyyy-MM-dd" date and an "HH:mm:ss" time into ticks by adding the time-of-day offset
 * to the parsed date.
 */
public static long  _getticks(anywheresoftware.b4a.BA _ba,String _date,String _hour) throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// TimeParse yields the time on today's date, so today's start is subtracted
return anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_date)+(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_hour)-anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
}
/**
 * _mdate is in ticks; a gap of 90,061,000 ms ahead gives {1, 1, 1, 1}: one day, one hour, one
 * minute and one second.
 */
public static int[]  _gettimedifferencearray(anywheresoftware.b4a.BA _ba,long _mdate) throws Exception{
int[] _parts = null;
long _timedifference = 0L;
_parts = new int[(int) (4)];
_timedifference = (long) ((_mdate-anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
// days, hours, minutes and seconds until the given time
_parts[(int) (0)] = (int) (anywheresoftware.b4a.keywords.Common.Floor(_timedifference/(double)(1000*60*60*24)));
// Each remainder removes the whole units already counted before the next smaller unit is taken.
_timedifference = (long) (_timedifference%(1000*60*60*24));
_parts[(int) (1)] = (int) (anywheresoftware.b4a.keywords.Common.Floor(_timedifference/(double)(1000*60*60)));
_timedifference = (long) (_timedifference%(1000*60*60));
_parts[(int) (2)] = (int) (anywheresoftware.b4a.keywords.Common.Floor(_timedifference/(double)(1000*60)));
_timedifference = (long) (_timedifference%(1000*60));
_parts[(int) (3)] = (int) (anywheresoftware.b4a.keywords.Common.Floor(_timedifference/(double)(1000)));
return _parts;
}
/**
 * Same breakdown as _gettimedifferencearray, printed as days, two spaces, then hours, minutes and
 * seconds joined by " : ". Numbers are not padded, so 90,061,000 ms ahead gives "1  1 : 1 : 1".
 */
public static String  _gettimedifferencestring(anywheresoftware.b4a.BA _ba,long _mticks) throws Exception{
long _timedifference = 0L;
int _day = 0;
int _hour = 0;
int _minute = 0;
int _second = 0;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
_timedifference = (long) (_mticks-anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_day = (int) (anywheresoftware.b4a.keywords.Common.Floor(_timedifference/(double)(1000*60*60*24)));
_timedifference = (long) (_timedifference%(1000*60*60*24));
_hour = (int) (anywheresoftware.b4a.keywords.Common.Floor(_timedifference/(double)(1000*60*60)));
_timedifference = (long) (_timedifference%(1000*60*60));
_minute = (int) (anywheresoftware.b4a.keywords.Common.Floor(_timedifference/(double)(1000*60)));
_timedifference = (long) (_timedifference%(1000*60));
_second = (int) (anywheresoftware.b4a.keywords.Common.Floor(_timedifference/(double)(1000)));
return BA.NumberToString(_day)+"  "+BA.NumberToString(_hour)+" : "+BA.NumberToString(_minute)+" : "+BA.NumberToString(_second);
}
/**
 * Stores cat_cid, cat_title and cat_imgurl positionally as the three Category columns, so their
 * order must match the table; cat_pid is not written. Returns "" on success or the exception
 * message, so callers test for an empty result.
 */
public static String  _insertcategory(anywheresoftware.b4a.BA _ba,cpublic._categorystructure _cstruc) throws Exception{
String _return = "";
try { 
mostCurrent._main._sql1.ExecNonQuery2("INSERT INTO Category VALUES(?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cstruc.cat_cid),(Object)(_cstruc.cat_title),(Object)(_cstruc.cat_imgurl)}));
_return = "";
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_return = anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage();
 };
return _return;
}
/**
 * Inserts a news row positionally: id, topic, title, an empty fourth column, the publish value and
 * an empty sixth column; story_alias is not written. The result is "" or the error message, as
 * with _insertcategory.
 */
public static String  _insertnews(anywheresoftware.b4a.BA _ba,cpublic._newsstructure _nstruc) throws Exception{
String _return = "";
try { 
mostCurrent._main._sql1.ExecNonQuery2("INSERT INTO News VALUES(?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_nstruc.story_id),(Object)(_nstruc.story_topic),(Object)(_nstruc.story_title),(Object)(""),(Object)(_nstruc.story_publish),(Object)("")}));
_return = "";
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_return = anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage();
 };
return _return;
}
/**
 * Writes the sixteen Products columns positionally: id, title, category id, description,
 * submitted, image URL, then properties 1 to 10; product_thumb_url is not stored. PProperty10 is
 * the column _getprice and _updateprice read and write as "price;updatedate".
 */
public static String  _insertproduct(anywheresoftware.b4a.BA _ba,cpublic._productstructure _pstruc) throws Exception{
String _return = "";
try { 
mostCurrent._main._sql1.ExecNonQuery2("INSERT INTO Products VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_pstruc.product_id),(Object)(_pstruc.product_title),(Object)(_pstruc.product_cid),(Object)(_pstruc.product_description),(Object)(_pstruc.product_submitted),(Object)(_pstruc.product_image_url),(Object)(_pstruc.product_property1),(Object)(_pstruc.product_property2),(Object)(_pstruc.product_property3),(Object)(_pstruc.product_property4),(Object)(_pstruc.product_property5),(Object)(_pstruc.product_property6),(Object)(_pstruc.product_property7),(Object)(_pstruc.product_property8),(Object)(_pstruc.product_property9),(Object)(_pstruc.product_property10)}));
_return = "";
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_return = anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage();
 };
return _return;
}
/**
 * Converts dips to pixels using the display density read by reflection, rounding half up: 3 dips
 * at density 1.5 give (int)(4.5 + 0.5) = 5.
 */
public static int  _inttodip(anywheresoftware.b4a.BA _ba,int _dip) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
float _d = 0f;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetContext(_ba.processBA == null ? _ba : _ba.processBA);
_r.Target = _r.RunMethod("getResources");
_r.Target = _r.RunMethod("getDisplayMetrics");
_d = (float) (BA.ObjectToNumber(_r.GetField("density")));
return (int) (_dip*_d+0.5);
}
/**
 * True when a Category row with this id exists.
 */
public static boolean  _iscategoryexists(anywheresoftware.b4a.BA _ba,int _cid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _result = null;
boolean _return = false;
_result = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_result.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select PCategoryID FROM Category Where PCategoryID = "+BA.NumberToString(_cid))));
_return = _result.getRowCount()>0;
_result.Close();
return _return;
}
/**
 * Same existence check against the News table.
 */
public static boolean  _isnewsexists(anywheresoftware.b4a.BA _ba,int _nid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _result = null;
boolean _return = false;
_result = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_result.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select NewsID FROM News Where NewsID = "+BA.NumberToString(_nid))));
_return = _result.getRowCount()>0;
_result.Close();
return _return;
}
/**
 * Same existence check against the Products table.
 */
public static boolean  _isproductexists(anywheresoftware.b4a.BA _ba,int _pid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _result = null;
boolean _return = false;
_result = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_result.setObject((android.database.Cursor)(mostCurrent._main._sql1.ExecQuery("Select PID FROM Products Where PID = "+BA.NumberToString(_pid))));
_return = _result.getRowCount()>0;
_result.Close();
return _return;
}
/**
 * Main's phone flag overrides the size test; otherwise a diagonal above 6 inches from
 * _getdevicephysicalsize counts as a tablet.
 */
public static boolean  _istablet(anywheresoftware.b4a.BA _ba) throws Exception{
if (mostCurrent._main._bisphone) { 
return anywheresoftware.b4a.keywords.Common.False;};
return (_getdevicephysicalsize(_ba)>6);
}
/**
 * Gregorian leap rule: 2024 and 2000 are leap years, 1900 is not.
 */
public static boolean  _miladiisleap(anywheresoftware.b4a.BA _ba,int _year) throws Exception{
return ((_year%100!=0) && (_year%4==0)) || ((_year%100==0) && (_year%400==0));
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Empties Category and Products but keeps News. Both deletes share one try, so if the first fails
 * the second is skipped and the error is only recorded.
 */
public static String  _purgedb(anywheresoftware.b4a.BA _ba) throws Exception{
try { 
mostCurrent._main._sql1.ExecNonQuery("Delete From Category");
mostCurrent._main._sql1.ExecNonQuery("Delete From Products");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
 };
return "";
}
/**
 * Looks up both animation resource ids by name in the app's R.anim class and applies them with
 * overridePendingTransition, which Android honours only right after startActivity or finish. An
 * unknown name throws to the caller, since nothing here catches it.
 */
public static String  _setanimation(anywheresoftware.b4a.BA _ba,String _animationone,String _animationtwo) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _packagename = "";
int _enter = 0;
int _exit = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_packagename = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_enter = (int) (BA.ObjectToNumber(_r.GetStaticField(_packagename+".R$anim",_animationone)));
_exit = (int) (BA.ObjectToNumber(_r.GetStaticField(_packagename+".R$anim",_animationtwo)));
_r.Target = _r.GetActivity(_ba.processBA == null ? _ba : _ba.processBA);
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_enter),(Object)(_exit)}, new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * Replaces a ListView divider with a solid colour drawable (corner radius 0). setDivider resets
 * the height from the new drawable, so the height, in pixels, must be set second.
 */
public static String  _setdivider(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ListViewWrapper _l,int _color,int _hight) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _dr = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_l.getObject());
_dr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_dr.Initialize(_color,(int) (0));
_ref.RunMethod4("setDivider",new Object[]{(Object)(_dr.getObject())}, new String[]{"android.graphics.drawable.Drawable"});
_ref.RunMethod2("setDividerHeight",BA.NumberToString(_hight),"java.lang.int");
return "";
}
/**
 * Calls TextView.setLineSpacing, so each line is spaced at its normal height × _mult + _lineadd
 * pixels.
 */
public static String  _setlinespacing(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _l,double _lineadd,double _mult) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_l.getObject());
_r.RunMethod3("setLineSpacing",BA.NumberToString(_lineadd),"java.lang.float",BA.NumberToString(_mult),"java.lang.float");
return "";
}
/**
 * Writes the "price;updatedate" pair that _getprice parses into one product's PProperty10.
 * Failures are only recorded, and an unknown id changes no rows.
 */
public static String  _updateprice(anywheresoftware.b4a.BA _ba,int _productid,int _price,long _updatedate) throws Exception{
try { 
mostCurrent._main._sql1.ExecNonQuery("Update Products Set PProperty10 = '"+BA.NumberToString(_price)+";"+BA.NumberToString(_updatedate)+"' Where PID = "+BA.NumberToString(_productid));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
 };
return "";
}
/**
 * Rebuilds the database file with VACUUM and returns "" or the error message, like the insert
 * helpers.
 */
public static String  _vacuumsql(anywheresoftware.b4a.BA _ba) throws Exception{
String _return = "";
try { 
mostCurrent._main._sql1.ExecNonQuery("vacuum;");
_return = "";
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_return = anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage();
 };
return _return;
}
/**
 * Category record filled by _data2categorystructure and stored by _insertcategory; Initialize sets
 * every text field to "", so keys absent from the input read as empty rather than null.
 */
public static class _categorystructure{
public boolean IsInitialized;
public String cat_cid;
public String cat_pid;
public String cat_title;
public String cat_imgurl;
public void Initialize() {
IsInitialized = true;
cat_cid = "";
cat_pid = "";
cat_title = "";
cat_imgurl = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * News record filled by _data2newsstructure and stored by _insertnews; Initialize defaults every
 * field to "".
 */
public static class _newsstructure{
public boolean IsInitialized;
public String story_id;
public String story_title;
public String story_alias;
public String story_publish;
public String story_topic;
public void Initialize() {
IsInitialized = true;
story_id = "";
story_title = "";
story_alias = "";
story_publish = "";
story_topic = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Offer record. _data2offerstructure fills ID, Name, Image, OldPrice, NewPrice and Company, while
 * Price, ExpireDate and Sex keep the zeros set by Initialize.
 */
public static class _offerstructure{
public boolean IsInitialized;
public int ID;
public String Name;
public String Company;
public int Price;
public long ExpireDate;
public int Sex;
public String Image;
public long OldPrice;
public long NewPrice;
public void Initialize() {
IsInitialized = true;
ID = 0;
Name = "";
Company = "";
Price = 0;
ExpireDate = 0L;
Sex = 0;
Image = "";
OldPrice = 0L;
NewPrice = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * A product's price and update time as read by _getprice; both stay 0 when no price is stored.
 */
public static class _pricestructure{
public boolean IsInitialized;
public int Price;
public long UpdateDate;
public void Initialize() {
IsInitialized = true;
Price = 0;
UpdateDate = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Product record: _data2productstructure fills it from server text, _insertproduct writes it, and
 * _getproduct fills only the title, category name and image.
 */
public static class _productstructure{
public boolean IsInitialized;
public String product_id;
public String product_cid;
public String product_title;
public String product_image_url;
public String product_thumb_url;
public String product_submitted;
public String product_description;
public String product_property1;
public String product_property2;
public String product_property3;
public String product_property4;
public String product_property5;
public String product_property6;
public String product_property7;
public String product_property8;
public String product_property9;
public String product_property10;
public void Initialize() {
IsInitialized = true;
product_id = "";
product_cid = "";
product_title = "";
product_image_url = "";
product_thumb_url = "";
product_submitted = "";
product_description = "";
product_property1 = "";
product_property2 = "";
product_property3 = "";
product_property4 = "";
product_property5 = "";
product_property6 = "";
product_property7 = "";
product_property8 = "";
product_property9 = "";
product_property10 = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Shamsi year, month and day computed by _getfdate before they are formatted as zero-padded text.
 */
public static class _shamsidate{
public boolean IsInitialized;
public int iYear;
public int iMonth;
public int iDay;
public void Initialize() {
IsInitialized = true;
iYear = 0;
iMonth = 0;
iDay = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
