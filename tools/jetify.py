#!/usr/bin/env python3
"""Build step: rewrites the Android Support Library names in the given class files to their
AndroidX names (what Gradle's jetifier does), for served AARs that were published unmigrated.

Usage: jetify.py <dir with .class files>
"""
import os
import struct
import sys

# Longer names first, so that a name is never rewritten through a shorter prefix of it.
NAMES = sorted({
    "android/support/annotation/": "androidx/annotation/",
    "android/support/v4/view/NestedScrollingChildHelper": "androidx/core/view/NestedScrollingChildHelper",
    "android/support/v4/view/NestedScrollingChild": "androidx/core/view/NestedScrollingChild",
    "android/support/v4/view/NestedScrollingParentHelper": "androidx/core/view/NestedScrollingParentHelper",
    "android/support/v4/view/NestedScrollingParent": "androidx/core/view/NestedScrollingParent",
    "android/support/v4/view/ScrollingView": "androidx/core/view/ScrollingView",
    "android/support/v4/view/ViewCompat": "androidx/core/view/ViewCompat",
    "android/support/v4/view/ViewPager": "androidx/viewpager/widget/ViewPager",
    "android/support/v4/widget/NestedScrollView": "androidx/core/widget/NestedScrollView",
    "android/support/v4/content/ContextCompat": "androidx/core/content/ContextCompat",
    "android/support/v4/app/FragmentActivity": "androidx/fragment/app/FragmentActivity",
    "android/support/v4/app/FragmentManager": "androidx/fragment/app/FragmentManager",
    "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
    "android/support/v4/app/ActivityCompat": "androidx/core/app/ActivityCompat",
    "android/support/v4/app/ActivityOptionsCompat": "androidx/core/app/ActivityOptionsCompat",
    "android/support/v7/widget/RecyclerView": "androidx/recyclerview/widget/RecyclerView",
    "android/support/design/widget/AppBarLayout": "com/google/android/material/appbar/AppBarLayout",
    "android/support/design/widget/CoordinatorLayout": "androidx/coordinatorlayout/widget/CoordinatorLayout",
}.items(), key=lambda item: -len(item[0]))

# Sizes of the constant pool entries other than Utf8 (tag 1), by tag.
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(text):
    for old, new in NAMES:
        text = text.replace(old, new)
    return text


def jetify(data):
    count = struct.unpack(">H", data[8:10])[0]
    out = [data[:10]]
    pos, index = 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = rename(data[pos + 3:pos + 3 + length].decode("utf-8", "surrogatepass")).encode("utf-8", "surrogatepass")
            out.append(struct.pack(">BH", 1, len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


for root, _, files in os.walk(sys.argv[1]):
    for name in files:
        if name.endswith(".class"):
            path = os.path.join(root, name)
            with open(path, "rb") as f:
                data = f.read()
            if b"android/support/" in data:
                with open(path, "wb") as f:
                    f.write(jetify(data))
