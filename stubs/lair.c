/*
 * Stand-in for liblair.so, the game's native engine and renderer, which are not rebuilt here.
 * Main loads it at class initialization; it holds nothing but the JNI version it asks for.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
	return JNI_VERSION_1_6;
}
