-- Sample content for the content database (assets/content_import.db), made by
-- build/sample/make-content-db.py. Not real catalogue data: one content set "B" with three
-- categories, twelve questions with their answers, texts in English, and three teachers.
-- The schema is the one the content DAO's queries and cursor reads use (user_version 31).
CREATE TABLE `set` (`code` TEXT NOT NULL, `sort` INTEGER NOT NULL, `copyright` TEXT,
  `multiple_choice` INTEGER NOT NULL, `group` TEXT NOT NULL, `count` INTEGER NOT NULL,
  `points` INTEGER NOT NULL, `time` INTEGER NOT NULL, `percentage` INTEGER NOT NULL,
  `error_points` INTEGER NOT NULL, PRIMARY KEY(`code`));
CREATE TABLE `set_name` (`code` TEXT NOT NULL, `language` TEXT NOT NULL, `name` TEXT NOT NULL,
  PRIMARY KEY(`code`, `language`));
CREATE TABLE `category` (`code` TEXT NOT NULL, `sort` INTEGER NOT NULL, `image` TEXT,
  PRIMARY KEY(`code`));
CREATE TABLE `category_name` (`code` TEXT NOT NULL, `language` TEXT NOT NULL, `name` TEXT NOT NULL,
  PRIMARY KEY(`code`, `language`));
CREATE TABLE `question` (`code` TEXT NOT NULL, `category` TEXT NOT NULL, `config` TEXT NOT NULL,
  `referencecode` TEXT, `typecode` TEXT, `points` INTEGER, `image` TEXT, `difficulty` INTEGER,
  `percentage` REAL, `count` INTEGER, `decay` REAL, PRIMARY KEY(`code`));
CREATE TABLE `question_name` (`code` TEXT NOT NULL, `language` TEXT NOT NULL, `name` TEXT NOT NULL,
  PRIMARY KEY(`code`, `language`));
CREATE TABLE `question_text` (`code` TEXT NOT NULL, `language` TEXT NOT NULL, `name` TEXT NOT NULL,
  PRIMARY KEY(`code`, `language`));
CREATE TABLE `answer` (`code` TEXT NOT NULL, `config` TEXT, `question` TEXT NOT NULL,
  `correct` INTEGER NOT NULL, `image` TEXT, `number` REAL, PRIMARY KEY(`code`));
CREATE TABLE `answer_name` (`code` TEXT NOT NULL, `language` TEXT NOT NULL, `name` TEXT NOT NULL,
  PRIMARY KEY(`code`, `language`));
CREATE TABLE `teacher` (`code` TEXT NOT NULL, `premium` INTEGER NOT NULL, `language` TEXT,
  `image` TEXT, `company` TEXT, `city` TEXT, `namelast` TEXT, `namefirst` TEXT, `isdriving` TEXT,
  `ismotorcycle` TEXT, `isfirstaid` TEXT, `classes` TEXT, `web` TEXT, `longitude` REAL,
  `latitude` REAL, `premiumexpiry` TEXT, `rating` REAL, `rank` INTEGER, `distance` INTEGER,
  PRIMARY KEY(`code`));

-- One content set: 30 questions of at most 60 points in 45 minutes, 10 error points allowed.
INSERT INTO `set` VALUES ('B', 1, 'Sample data', 1, 'B', 30, 60, 45, 90, 10);
INSERT INTO `set_name` VALUES ('B', 'en', 'Car (sample)');

INSERT INTO `category` VALUES ('1', 1, 'images/category/1.webp');
INSERT INTO `category` VALUES ('2', 2, 'images/category/2.webp');
INSERT INTO `category` VALUES ('3', 3, NULL);
INSERT INTO `category_name` VALUES ('1', 'en', 'Traffic rules');
INSERT INTO `category_name` VALUES ('2', 'en', 'Road signs');
INSERT INTO `category_name` VALUES ('3', 'en', 'Vehicle technology');
-- The special categories (app.model.CategoryKeys), which hold no questions of their own: the learn
-- coach over all questions, the difficult ones, the wrongly answered ones and the favourites.
INSERT INTO `category` VALUES ('0', 0, NULL);
INSERT INTO `category` VALUES ('97', 97, NULL);
INSERT INTO `category` VALUES ('98', 98, NULL);
INSERT INTO `category` VALUES ('99', 99, NULL);
INSERT INTO `category_name` VALUES ('0', 'en', 'Learn coach');
INSERT INTO `category_name` VALUES ('97', 'en', 'Difficult questions');
INSERT INTO `category_name` VALUES ('98', 'en', 'Favourites');
INSERT INTO `category_name` VALUES ('99', 'en', 'Repetition');

-- Questions: code, category, config, reference, type, points, image, difficulty, percentage,
-- count, decay. The image column names the question's picture, or its media file (a .pdf or .mp4
-- in the assets), which the question card opens or plays.
INSERT INTO `question` VALUES ('1.01', '1', 'B', 'R1', 'T1', 2, NULL, 1, 0.9, 120, 0.1);
INSERT INTO `question` VALUES ('1.02', '1', 'B', 'R2', 'T1', 3, 'images/question/1.02.webp', 2, 0.7, 80, 0.2);
INSERT INTO `question` VALUES ('1.03', '1', 'B', 'R3', 'T1', 4, 'docs/reference.pdf', 3, 0.5, 60, 0.3);
INSERT INTO `question` VALUES ('1.04', '1', 'B', 'R4', 'T1', 2, NULL, 1, 0.8, 100, 0.1);
INSERT INTO `question` VALUES ('2.01', '2', 'B', 'R5', 'T2', 2, 'images/question/2.01.webp', 1, 0.95, 150, 0.05);
INSERT INTO `question` VALUES ('2.02', '2', 'B', 'R6', 'T2', 3, 'images/question/2.02.webp', 2, 0.6, 90, 0.2);
INSERT INTO `question` VALUES ('2.03', '2', 'B', 'R7', 'T2', 5, NULL, 3, 0.4, 40, 0.4);
INSERT INTO `question` VALUES ('2.04', '2', 'B', 'R8', 'T2', 2, NULL, 2, 0.75, 70, 0.15);
INSERT INTO `question` VALUES ('3.01', '3', 'B', 'R9', 'T3', 3, 'videos/question/3.01.mp4', 1, 0.85, 110, 0.1);
INSERT INTO `question` VALUES ('3.02', '3', 'B', 'R10', 'T3', 4, NULL, 2, 0.55, 50, 0.25);
INSERT INTO `question` VALUES ('3.03', '3', 'B', 'R11', 'T3', 5, 'images/question/3.03.webp', 3, 0.35, 30, 0.5);
INSERT INTO `question` VALUES ('3.04', '3', 'B', 'R12', 'T4', 2, NULL, 1, 0.9, 130, 0.05);

INSERT INTO `question_name` SELECT code, 'en', 'Question ' || code FROM `question`;
INSERT INTO `question_text` SELECT code, 'en', 'Explanation of question ' || code FROM `question`;

-- Three answers to each question; the first is the correct one ('number' answers have a value).
INSERT INTO `answer` SELECT code || '.a', 'B', code, 1, NULL, NULL FROM `question`;
INSERT INTO `answer` SELECT code || '.b', 'B', code, 0, NULL, NULL FROM `question`;
INSERT INTO `answer` SELECT code || '.c', 'B', code, 0, NULL, NULL FROM `question`;
INSERT INTO `answer_name` SELECT code, 'en', 'Answer ' || code FROM `answer`;

INSERT INTO `teacher` VALUES ('t1', 1, 'en', NULL, 'Sample Driving School', 'Zurich', 'Muster', 'Anna',
  '1', '0', '1', 'B', 'https://example.com', 8.5417, 47.3769, NULL, 4.8, 1, NULL);
INSERT INTO `teacher` VALUES ('t2', 0, 'en', NULL, 'Example Riders', 'Bern', 'Beispiel', 'Ben',
  '1', '1', '0', 'A,B', NULL, 7.4474, 46.948, NULL, 4.2, 2, NULL);
INSERT INTO `teacher` VALUES ('t3', 0, 'en', NULL, NULL, 'Basel', 'Probe', 'Clara',
  '1', '0', '0', 'B', NULL, 7.5886, 47.5596, NULL, NULL, NULL, NULL);

PRAGMA user_version = 31;
