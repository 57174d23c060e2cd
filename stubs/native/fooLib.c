/*
 * Stand-in for FooTools' native library "fooLib", which holds the app's keys. No key is written
 * here: every getter answers null (a null jstring), so what needs a key takes the app's own path.
 * JNI types are spelled as plain pointers, so no JDK header is needed; the arguments after the
 * class are left unread.
 */
typedef void *jobject;

#define NO_KEY(name) jobject Java_com_galbetro_aes_FooTools_##name(void *env, jobject cls) { return 0; }

NO_KEY(getAk)
NO_KEY(getAkIv)
NO_KEY(getAwsk)
NO_KEY(getDk)
NO_KEY(getNimk)
NO_KEY(getAgorak)
NO_KEY(getEmojik)
NO_KEY(method01)
NO_KEY(method02)
