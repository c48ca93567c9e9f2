// Stand-in for AndroidX ProfileInstaller's startup initializer (only its type is used).
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}
