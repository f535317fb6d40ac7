// Stand-in for a Firebase protobuf-encoder class under its R8 name proto.a.a (an object encoder);
// the app only keeps these in a map by type (no member is called).
package com.google.firebase.encoders.proto.a;

public class a {
}
