#!/usr/bin/env python3
"""Builds the sample set's placeholder media in src/main/assets (plain placeholders, one solid
shape each): the pictures that content_import.sql names (WebP, by cwebp) and a question's video
(one second of one colour, by ffmpeg). Needs `apt-get install webp ffmpeg`; the files it makes are
committed, so the build doesn't run it."""
import os
import subprocess
import tempfile

here = os.path.dirname(os.path.abspath(__file__))
assets = os.path.join(here, "..", "..", "src", "main", "assets")


def webp(path, width, height, colour, circle=False):
    """A solid rectangle filling the picture, or a solid circle on a transparent ground."""
    pixels = bytearray()
    for y in range(height):
        for x in range(width):
            dx, dy = x + 0.5 - width / 2, y + 0.5 - height / 2
            inside = not circle or dx * dx + dy * dy <= (min(width, height) / 2) ** 2
            pixels += bytes(colour) + b"\xff" if inside else b"\x00\x00\x00\x00"
    header = f"P7\nWIDTH {width}\nHEIGHT {height}\nDEPTH 4\nMAXVAL 255\nTUPLTYPE RGB_ALPHA\nENDHDR\n"
    target = os.path.join(assets, path)
    os.makedirs(os.path.dirname(target), exist_ok=True)
    with tempfile.NamedTemporaryFile(suffix=".pam") as pam:
        pam.write(header.encode() + pixels)
        pam.flush()
        subprocess.run(["cwebp", "-quiet", "-lossless", "-exact", pam.name, "-o", target], check=True)


for code in ["1.02", "2.01", "2.02", "3.03"]:
    webp(f"images/question/{code}.webp", 400, 300, (0x9F, 0xB8, 0xD4))
webp("images/category/1.webp", 96, 96, (0x4F, 0x7C, 0xB8), circle=True)
webp("images/category/2.webp", 96, 96, (0xC8, 0x6A, 0x3C), circle=True)

video = os.path.join(assets, "videos", "question", "3.01.mp4")
os.makedirs(os.path.dirname(video), exist_ok=True)
subprocess.run(["ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "color=c=0x5E8C6A:s=160x120:r=10:d=1",
                "-c:v", "libx264", "-profile:v", "baseline", "-pix_fmt", "yuv420p", "-movflags", "+faststart",
                "-an", video], check=True)
