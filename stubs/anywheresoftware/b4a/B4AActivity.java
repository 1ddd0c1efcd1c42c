// Stand-in for the outside runtime's activity interface: what the app's activities offer the runtime.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
