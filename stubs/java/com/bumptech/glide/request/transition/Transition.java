// Stand-in for com.bumptech.glide.request.transition.Transition: how a result is shown.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
