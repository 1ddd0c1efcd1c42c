// Stand-in for the outside runtime's map: keys and values kept in insertion order.
package anywheresoftware.b4a.objects.collections;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class Map {
	private LinkedHashMap<Object, Object> map;

	public void Initialize() {
		map = new LinkedHashMap<Object, Object>();
	}

	public void Put(Object key, Object value) {
		map.put(key, value);
	}

	public void Remove(Object key) {
		map.remove(key);
	}

	public void Clear() {
		map.clear();
	}

	public int getSize() {
		return map.size();
	}

	public Object GetValueAt(int index) {
		Iterator<Object> values = map.values().iterator();
		for (int i = 0; i < index; i++)
			values.next();
		return values.next();
	}
}
