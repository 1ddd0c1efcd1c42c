package uk.co.valririx.delaware;

public class common {
/**
 * The copyright line under the main image. The developer's web domain is the first three parts of
 * the package name reversed: uk.co.valririx.delaware gives valririx.co.uk.
 */
public static String  _copyrighttext(anywheresoftware.b4a.BA _ba,String _packagename) throws Exception{
String[] _parts = null;
String _domain = "";
int _i = 0;
_parts = _packagename.split("\\.");
_domain = "";
{
final int step4 = -1;
final int limit4 = (int) (0);
// Starts at index 2, or at the last index for shorter names, so "a.b" gives "b.a".
_i = (int) (Math.min(2,_parts.length-1)) ;
for (;_i >= limit4 ;_i = _i + step4 ) {
_domain = _domain+_parts[_i];
if (_i>0) { 
_domain = _domain+".";
 };
 }
};
if (true) return "Copyright © "+_domain+" - All rights reserved";
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
