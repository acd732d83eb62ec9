#!/usr/bin/env bash
# Builds the app from a clean checkout and runs all tests (see README).
set -e
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || ! command -v tesseract >/dev/null \
    || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res tesseract-ocr
fi
mvn -B clean test
