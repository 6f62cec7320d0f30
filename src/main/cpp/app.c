/*
 * The native library "app" that go.tv.hadi.Constant loads. getConstants() returns the 11 strings
 * that Constant's static block reads (CDN and picture paths, development and production config).
 * None of them is used by the app; each is left empty.
 */
#include <jni.h>

#define CONSTANT_COUNT 11

JNIEXPORT jobjectArray JNICALL Java_go_tv_hadi_Constant_getConstants(JNIEnv *env, jclass cls) {
  jclass stringClass = (*env)->FindClass(env, "java/lang/String");
  jstring empty = (*env)->NewStringUTF(env, "");
  return (*env)->NewObjectArray(env, CONSTANT_COUNT, stringClass, empty);
}
