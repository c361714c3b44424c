/*
 * Holds one HTTP request and its result. _initialize names the job and sets its target module, and
 * _download, _download2 or _poststring hands the job to httputils2service._submitjob. After
 * JobDone, the reply is read with _getstring or _getinputstream and dropped with _release. The
 * result fields are written on the main thread only, when the request finishes.
 */
package com.fentedex.rasbin;

import anywheresoftware.b4a.BA;

/**
 * Class module for one HTTP request. httputils2service runs it and hands the finished job to the
 * JobDone sub of the target module, with _success, _errormessage and the reply body filled in.
 */
public class httpjob {
public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _contenttype = "";
public String _errormessage = "";
public String _extradata1 = "";
public String _extradata2 = "";
public Object _target = null;
public byte[] _body = null;
/**
 * _target must be a module class with a static processBA field, because the service raises JobDone
 * through it.
 */
public String  _initialize(BA _ba,String _name,Object _vtarget) throws Exception{
_jobname = _name;
_target = _vtarget;
return "";
}
public String  _download(String _link) throws Exception{
httputils2service._submitjob(this,_link,null);
return "";
}
public String  _download2(String _link,String[] _parameters) throws Exception{
// Each key and value is URL-encoded as UTF-8: {"op","story","limit","50"} gives
// link?op=story&limit=50.
StringBuilder _sb = new StringBuilder(_link);
// _parameters must alternate keys and values, so its length must be even.
for (int _i = 0; _i < _parameters.length; _i += 2) {
_sb.append(_i == 0 ? "?" : "&").append(java.net.URLEncoder.encode(_parameters[_i],"UTF8")).append("=").append(java.net.URLEncoder.encode(_parameters[_i+1],"UTF8"));
}
httputils2service._submitjob(this,_sb.toString(),null);
return "";
}
public String  _poststring(String _link,String _text) throws Exception{
httputils2service._submitjob(this,_link,_text.getBytes("UTF8"));
return "";
}
public String  _getstring() throws Exception{
// _body is null after _release or after a failed request, and the bytes are decoded as UTF-8.
return new String(_body,"UTF8");
}
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.setObject(new java.io.ByteArrayInputStream(_body));
return _in;
}
public String  _release() throws Exception{
_body = null;
return "";
}
}
